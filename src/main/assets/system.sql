-- system.db: schema and a small data set. DatabaseHelper runs this script on the first open.
-- Ids follow DrugIdTypeUtil: chemical general ids 1200001+, herbal general ids 1800001+,
-- chemical preparation ids (cp_id) 1..200000, herbal preparation ids (hp_id) 1900001+.
CREATE TABLE drug_search (id INTEGER PRIMARY KEY, general_id INTEGER, drug_type TEXT,
  trade_name TEXT, trade_name_english TEXT, trade_name_alphabet TEXT, trade_name_alphabet_ab TEXT, trade_remark1 TEXT,
  dexedrine_name TEXT, dexedrine_name_english TEXT, dexedrine_name_alphabet TEXT, dexedrine_name_alphabet_ab TEXT,
  generic_name TEXT, generic_name_english TEXT, generic_name_alphabet TEXT, generic_name_alphabet_ab TEXT, alias_name TEXT,
  corporation TEXT, corporation_ab TEXT, corporation_en TEXT, corporation_en_ab TEXT,
  corporation_order INTEGER, corporation_weight INTEGER, trade_weight INTEGER, trade_order INTEGER, generic_weight INTEGER,
  ingredient_ids TEXT, cats TEXT, is_fufang INTEGER, is_new_drug INTEGER, locked INTEGER, pinyin_baohan_pipei INTEGER,
  modify_date TEXT, indications TEXT, effects_and_indications TEXT, pharmacology_and_indication TEXT);
CREATE TABLE chem_preparation (cp_id INTEGER PRIMARY KEY, cp_general_id INTEGER, cp_essential_tag INTEGER, cp_otc_tag INTEGER,
  cp_topic_tag INTEGER, cp_trade_name TEXT, cp_generic_name TEXT, cp_english_name TEXT, cp_specification TEXT, cp_indications TEXT,
  cp_dosage_administration TEXT, cp_instructions_type INTEGER, cp_approve_no TEXT, cp_radio_tag INTEGER, cp_narcotic_tag INTEGER,
  cp_psychotropic_tag INTEGER, cp_banned_substances_tag INTEGER, cp_poisonous_tag INTEGER, cp_pregnancy TEXT,
  cp_yaojianju_dosage_from TEXT, cp_trans_from_dosage_from TEXT, cp_routes TEXT, cp_high_risk_tag INTEGER,
  cp_infection_drug_tag INTEGER, cp_antibiosis_grade INTEGER, cp_corporation_id INTEGER, cp_yizhixingpingjiatag INTEGER,
  cp_yuanyanyaotag INTEGER, cp_monitor_drug_tag INTEGER);
CREATE TABLE herb_preparation (hp_id INTEGER PRIMARY KEY, hp_general_id INTEGER, hp_essential_tag INTEGER, hp_otc_tag INTEGER,
  hp_topic_tag INTEGER, hp_trade_name TEXT, hp_generic_name TEXT, hp_ingredients TEXT, hp_specification TEXT,
  hp_effects_indications TEXT, hp_dosage_administration TEXT, hp_instructions_type INTEGER, hp_approve_no TEXT,
  hp_radio_tag INTEGER, hp_narcotic_tag INTEGER, hp_psychotropic_tag INTEGER, hp_banned_substances_tag INTEGER,
  hp_poisonous_tag INTEGER, hp_drug_fenlei TEXT, hp_routes TEXT);
-- Child codes add two characters to the parent code.
CREATE TABLE drug_category_tree (dct_id INTEGER PRIMARY KEY, dct_drug_category_id INTEGER, dct_drug_category_name TEXT,
  dct_drug_category_tree_code TEXT);
-- dai_preparation_id is the general id; dai_ingredients_id a chem_substance id or a herb_crude_drug herbCrudeId.
CREATE TABLE drug_active_ingredients (dai_id INTEGER PRIMARY KEY, dai_ingredients_id INTEGER, dai_ingredient_name TEXT,
  dai_preparation_id INTEGER, dai_sequence_num INTEGER, dai_weight INTEGER, dai_ingredient_alphabet TEXT,
  dai_ingredient_alphabet_ab TEXT, dai_radio_tag INTEGER, dai_narcotic_tag INTEGER, dai_psychotropic_tag INTEGER,
  dai_bannedSubstances_tag INTEGER, dai_detail_flag INTEGER);
-- No id column: queries join it with drug_search and select id unqualified.
CREATE TABLE drug_alias (general_id INTEGER, generic_name TEXT, da_name_chinese TEXT, da_name_alphabet TEXT,
  da_name_alphabet_ab TEXT, da_weight INTEGER);
CREATE TABLE chem_substance (cs_id INTEGER PRIMARY KEY, cs_pid INTEGER, cs_parent_drug_id TEXT, cs_generic_name_format TEXT,
  cs_drug_classify_one TEXT, cs_drug_classify_two TEXT, cs_mechanism_classify TEXT);
CREATE TABLE drug_index_tb (comprehensive_id INTEGER PRIMARY KEY, comprehensive_name TEXT, comprehensive_type TEXT,
  comprehensive_ab TEXT, comprehensive_order INTEGER);
CREATE TABLE drug_ingredient_tb (comprehensive_id INTEGER PRIMARY KEY, comprehensive_name TEXT, comprehensive_name_ab TEXT);
CREATE TABLE drug_food_taboo (dft_id INTEGER PRIMARY KEY, dft_food TEXT, dft_drug TEXT, dft_pinyin TEXT, dft_pinyin_ab TEXT,
  dft_evidence_resource TEXT, dft_explain TEXT, dft_ingredients_id TEXT, dft_clinical TEXT);
CREATE TABLE antibacterial_spectrum (id INTEGER PRIMARY KEY, drug_name TEXT, drug_pinyin TEXT, drug_pid INTEGER, drug_type TEXT,
  bacteria_name TEXT, bacteria_type TEXT, db_value TEXT);
CREATE TABLE drug_guide (id INTEGER PRIMARY KEY, dg_ingredient_id TEXT, dg_guide TEXT, dg_guide_id INTEGER, dg_guide_type INTEGER,
  dg_guide_resource TEXT, dg_guide_url TEXT, dg_guide_main TEXT);
CREATE TABLE drug_price (id INTEGER PRIMARY KEY, drugid INTEGER, guige TEXT, wenhao TEXT, ghdw TEXT, gyjg TEXT, lxdh TEXT,
  baozhuang TEXT, bjrq TEXT, sort TEXT);
CREATE TABLE drug_error_correction (id INTEGER PRIMARY KEY, drug_wrong_name TEXT, drug_correct_name TEXT);
-- disease_type 0: the name is a drug category name.
CREATE TABLE disease_summary (id INTEGER PRIMARY KEY, disease_name TEXT, disease_type INTEGER, disease_type_name TEXT);
CREATE TABLE disease_summary_transfer (id INTEGER PRIMARY KEY, disease_name_informal TEXT, disease_name_standard TEXT,
  disease_type INTEGER);
CREATE TABLE herb_crude_drug (id INTEGER PRIMARY KEY, herbCrudeId INTEGER, genericName TEXT, cats TEXT, chinesePhoneticAlphabet TEXT,
  chinesePhoneticAlphabetAB TEXT, herbsResource TEXT, origin TEXT, collection TEXT, processing TEXT, method TEXT, characters TEXT,
  storage TEXT, propertiesAndFlavours TEXT, channelTropism TEXT, indications TEXT, effects TEXT, dosageAndAdministration TEXT,
  cautions TEXT, differentiate TEXT, paleoOriginAbstract TEXT, chemIngredients TEXT, pharmacologicalAction TEXT,
  adverseReactions TEXT, notes TEXT, poisonousTag TEXT, poisonousNotes TEXT, add3 TEXT, herbCrudeDrugImage TEXT);
CREATE TABLE herb_formulae (id INTEGER PRIMARY KEY, formulaeName TEXT, cats TEXT, paleoOrigin TEXT, chinesePhoneticAlphabet TEXT,
  chinesePhoneticAlphabetAB TEXT, description TEXT, ingredients TEXT, administration TEXT, effects TEXT, indications TEXT,
  compatibility TEXT, differentiate TEXT, differentialDiagnosis TEXT, modification TEXT, newIndications TEXT, cautions TEXT,
  paleoOriginAbstract TEXT);
CREATE TABLE drug_pregnancy_suckle (id INTEGER PRIMARY KEY, general_id INTEGER, fda_pregnancy_grade TEXT, pregnancy_grade TEXT,
  pregnancy_origin TEXT, pregnancy_description TEXT, suckle_grade TEXT, suckle_origin TEXT, suckle_description TEXT);
CREATE TABLE data_version (dv_id INTEGER PRIMARY KEY, dv_version INTEGER, dv_update_time INTEGER, dv_create_time INTEGER,
  dv_file_size INTEGER, dv_version_str TEXT, dv_md5 TEXT, dv_remark TEXT, dv_url TEXT);
CREATE TABLE drug_detail_field (id INTEGER PRIMARY KEY, ddf_position INTEGER, ddf_field TEXT, ddf_name TEXT);
CREATE TABLE drug_detail (id INTEGER PRIMARY KEY, dd_drug_id INTEGER, dd_field_id INTEGER, dd_value TEXT);
CREATE TABLE drug_corporation (dc_id INTEGER PRIMARY KEY, dc_name TEXT, dc_name_ab TEXT, dc_en_name TEXT, dc_en_name_ab TEXT,
  dc_type TEXT, dc_sort TEXT, dc_province TEXT, dc_postcode TEXT, dc_address TEXT, dc_tel TEXT, dc_fax TEXT, dc_sale_department TEXT,
  dc_linkman TEXT, dc_hotline TEXT, dc_email TEXT, dc_china_office TEXT, dc_url TEXT, dc_corp_image TEXT, dc_notes TEXT);
-- dg_drug_*_id are chem_substance ids; dg_add2 is the grade.
CREATE TABLE drug_drug_check (dg_check_id INTEGER PRIMARY KEY, dg_drug_one_id INTEGER, dg_drug_one_name TEXT, dg_drug_two_id INTEGER,
  dg_drug_two_name TEXT, dg_check_type TEXT, dg_add2 TEXT, dg_notes TEXT, dg_remark TEXT, dg_data_origin TEXT, dg_clinical_guide TEXT);
CREATE TABLE drug_drug_check_refs (id INTEGER PRIMARY KEY, ddcr_drug_check_id INTEGER, ddcr_drug_check_refs_id INTEGER,
  ddcr_title TEXT, ddcr_author TEXT, ddcr_abstract TEXT, ddcr_source TEXT, ddcr_original_drug_one_name TEXT,
  ddcr_original_drug_two_name TEXT, ddcr_cite_tag TEXT);
-- mi_drug_id is the general id, mi_city a MedicalInsuranceCityEnum name, mi_type 1/2 class A, 3/4 class B.
CREATE TABLE medical_insurance (mi_id INTEGER PRIMARY KEY, mi_drug_id INTEGER, mi_city TEXT, mi_type TEXT);

INSERT INTO drug_search VALUES
 (101,1200001,'chem','阿莫仙','Amoxil','AMOXIAN','AMX',NULL,NULL,NULL,NULL,NULL,'阿莫西林胶囊','Amoxicillin Capsules','AMOXILINJIAONANG','AMXLJN','羟氨苄青霉素','珠海联邦制药股份有限公司','ZHLBZY','The United Laboratories','TUL',9,1,10,1,10,'1','2',0,0,0,1,'2023-05-01','用于敏感菌所致的呼吸道、泌尿生殖道及皮肤软组织感染。',NULL,NULL),
 (102,1200001,'chem',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,'阿莫西林胶囊','Amoxicillin Capsules','AMOXILINJIAONANG','AMXLJN','羟氨苄青霉素','华北制药股份有限公司','HBZY','North China Pharmaceutical','NCP',5,2,0,0,9,'1','2',0,0,0,1,'2023-05-01','用于敏感菌所致的呼吸道、泌尿生殖道及皮肤软组织感染。',NULL,NULL),
 (103,1200002,'chem','芬必得','Fenbid','FENBIDE','FBD',NULL,NULL,NULL,NULL,NULL,'布洛芬缓释胶囊','Ibuprofen Sustained Release Capsules','BULUOFENHUANSHIJIAONANG','BLFHSJN',NULL,'中美天津史克制药有限公司','ZMTJSK','Tianjin Smith Kline','TJSK',9,1,10,1,10,'2','5',0,0,0,1,'2023-06-01','用于缓解轻至中度疼痛如头痛、关节痛、牙痛、肌肉痛、神经痛、痛经，也用于普通感冒或流行性感冒引起的发热。',NULL,NULL),
 (104,1200003,'chem',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,'华法林钠片','Warfarin Sodium Tablets','HUAFALINNAPIAN','HFLNP',NULL,'齐鲁制药有限公司','QLZY','Qilu Pharmaceutical','QLP',5,1,0,0,10,'3','7',0,0,1,1,'2023-04-01','用于防治血栓栓塞性疾病。',NULL,NULL),
 (105,1200004,'chem','拜阿司匹灵','Bayaspirin','BAIASIPILING','BASPL',NULL,NULL,NULL,NULL,NULL,'阿司匹林肠溶片','Aspirin Enteric-coated Tablets','ASIPILINCHANGRONGPIAN','ASPLCRP','乙酰水杨酸','拜耳医药保健有限公司','BEYY','Bayer Healthcare','BH',9,1,10,1,10,'4','5,8',0,0,0,1,'2023-03-01','用于降低急性心肌梗死疑似患者的发病风险，预防心肌梗死复发，中风的二级预防。',NULL,NULL),
 (106,1200005,'chem','西力欣','Zinacef','XILIXIN','XLX',NULL,NULL,NULL,NULL,NULL,'头孢呋辛酯片','Cefuroxime Axetil Tablets','TOUBAOFUXINZHIPIAN','TBFXZP',NULL,'葛兰素史克制药有限公司','GLSSK','GlaxoSmithKline','GSK',9,1,10,1,10,'5','3',0,1,0,1,'2023-07-01','用于敏感菌所致的上呼吸道感染、下呼吸道感染及泌尿道感染。',NULL,NULL),
 (1900001,1800001,'herb','连花清瘟',NULL,'LIANHUAQINGWEN','LHQW',NULL,NULL,NULL,NULL,NULL,'连花清瘟胶囊',NULL,'LIANHUAQINGWENJIAONANG','LHQWJN',NULL,'石家庄以岭药业股份有限公司','SJZYL','Yiling Pharmaceutical','YL',9,1,10,1,10,NULL,'9',1,0,0,1,'2023-02-01',NULL,'清瘟解毒，宣肺泄热。用于流行性感冒属热毒袭肺证，症见发热、恶寒、头痛。',NULL);

INSERT INTO chem_preparation (cp_id,cp_general_id,cp_essential_tag,cp_otc_tag,cp_topic_tag,cp_trade_name,cp_generic_name,cp_english_name,
  cp_specification,cp_indications,cp_dosage_administration,cp_instructions_type,cp_approve_no,cp_radio_tag,cp_narcotic_tag,cp_psychotropic_tag,
  cp_banned_substances_tag,cp_poisonous_tag,cp_pregnancy,cp_yaojianju_dosage_from,cp_trans_from_dosage_from,cp_routes,cp_high_risk_tag,
  cp_infection_drug_tag,cp_antibiosis_grade,cp_corporation_id,cp_yizhixingpingjiatag,cp_yuanyanyaotag,cp_monitor_drug_tag) VALUES
 (101,1200001,1,0,0,'阿莫仙','阿莫西林胶囊','Amoxicillin Capsules','0.25g','用于敏感菌所致的感染。','口服。成人一次0.5g，每6～8小时1次。',1,'国药准字H44021351',0,0,0,0,0,'B','胶囊剂','胶囊剂','口服',0,1,1,1,1,1,0),
 (102,1200001,1,0,0,NULL,'阿莫西林胶囊','Amoxicillin Capsules','0.5g','用于敏感菌所致的感染。','口服。成人一次0.5g，每6～8小时1次。',2,'国药准字H13020786',0,0,0,0,0,'B','胶囊剂','胶囊剂','口服',0,1,1,2,0,0,0),
 (103,1200002,1,1,0,'芬必得','布洛芬缓释胶囊','Ibuprofen Sustained Release Capsules','0.3g','用于缓解轻至中度疼痛，也用于发热。','口服。成人一次1粒，一日2次。',1,'国药准字H10900089',0,0,0,0,0,'C','胶囊剂','缓释胶囊剂','口服',0,0,0,3,1,1,0),
 (104,1200003,1,0,0,NULL,'华法林钠片','Warfarin Sodium Tablets','2.5mg','用于防治血栓栓塞性疾病。','口服。剂量按凝血酶原时间调整。',1,'国药准字H37021314',0,0,0,0,0,'X','片剂','片剂','口服',1,0,0,4,1,0,1),
 (105,1200004,1,1,0,'拜阿司匹灵','阿司匹林肠溶片','Aspirin Enteric-coated Tablets','100mg','用于心肌梗死和中风的预防。','口服。一日100mg。',1,'国药准字J20130078',0,0,0,0,0,'D','片剂','肠溶片','口服',0,0,0,5,0,1,0),
 (106,1200005,1,0,0,'西力欣','头孢呋辛酯片','Cefuroxime Axetil Tablets','0.25g','用于敏感菌所致的感染。','口服。成人一次0.25g，一日2次。',2,'国药准字H10930001',0,0,0,0,0,'B','片剂','片剂','口服',0,1,2,6,1,1,0);

INSERT INTO herb_preparation VALUES
 (1900001,1800001,1,0,0,'连花清瘟','连花清瘟胶囊','连翘、金银花、炙麻黄、炒苦杏仁、石膏、板蓝根、甘草','每粒装0.35g','清瘟解毒，宣肺泄热。用于流行性感冒属热毒袭肺证。','口服。一次4粒，一日3次。',1,'国药准字Z20040063',0,0,0,0,0,'中成药','口服');

INSERT INTO drug_category_tree VALUES
 (1,100,'抗感染药','01'),(2,101,'青霉素类','0101'),(3,102,'头孢菌素类','0102'),
 (4,200,'解热镇痛抗炎药','02'),(5,201,'非甾体抗炎药','0201'),
 (6,300,'血液系统用药','03'),(7,301,'抗凝血药','0301'),(8,302,'抗血小板药','0302'),
 (9,900,'中成药','09');

INSERT INTO chem_substance VALUES
 (1,0,'1','阿莫西林','抗感染药','青霉素类','抑制细菌细胞壁合成'),
 (2,0,'2','布洛芬','解热镇痛抗炎药','非甾体抗炎药','抑制环氧合酶'),
 (3,0,'3','华法林','血液系统用药','抗凝血药','维生素K拮抗剂'),
 (4,0,'4','阿司匹林','血液系统用药','抗血小板药','不可逆抑制环氧合酶'),
 (5,0,'5','头孢呋辛','抗感染药','头孢菌素类','抑制细菌细胞壁合成');

INSERT INTO drug_active_ingredients VALUES
 (1,1,'阿莫西林',1200001,1,10,'AMOXILIN','AMXL',0,0,0,0,1),
 (2,2,'布洛芬',1200002,1,10,'BULUOFEN','BLF',0,0,0,0,1),
 (3,3,'华法林',1200003,1,10,'HUAFALIN','HFL',0,0,0,0,1),
 (4,4,'阿司匹林',1200004,1,10,'ASIPILIN','ASPL',0,0,0,0,1),
 (5,5,'头孢呋辛',1200005,1,10,'TOUBAOFUXIN','TBFX',0,0,0,0,1),
 (6,3001,'金银花',1800001,1,5,'JINYINHUA','JYH',0,0,0,0,0),
 (7,3002,'连翘',1800001,2,5,'LIANQIAO','LQ',0,0,0,0,0),
 (8,3003,'甘草',1800001,3,5,'GANCAO','GC',0,0,0,0,0);

INSERT INTO drug_alias VALUES
 (1200001,'阿莫西林胶囊','羟氨苄青霉素','QIANGANBIANQINGMEISU','QABQMS',10),
 (1200004,'阿司匹林肠溶片','乙酰水杨酸','YIXIANSHUIYANGSUAN','YXSYS',10);

INSERT INTO drug_index_tb VALUES
 (1,'阿莫仙','trade','AMX',1),(2,'芬必得','trade','FBD',2),(3,'阿莫西林','ingredients','AMXL',3),
 (4,'阿莫西林胶囊','generic_name','AMXLJN',4),(5,'布洛芬','ingredients','BLF',5),(6,'乙酰水杨酸','alias_name','YXSYS',6);

INSERT INTO drug_ingredient_tb VALUES (1,'阿莫西林','AMXL'),(2,'布洛芬','BLF'),(3,'华法林','HFL'),(4,'阿司匹林','ASPL'),(5,'头孢呋辛','TBFX');

INSERT INTO drug_food_taboo VALUES
 (1,'酒','头孢呋辛','tou bao fu xin','TBFX','药品说明书','饮酒可致双硫仑样反应。','5','用药期间及停药后7天内避免饮酒。'),
 (2,'酒','华法林','hua fa lin','HFL','药品说明书','饮酒可改变华法林的抗凝作用。','3','用药期间避免大量饮酒。'),
 (3,'葡萄柚','华法林','hua fa lin','HFL','文献报道','葡萄柚汁可能增强抗凝作用。','3','避免同时饮用葡萄柚汁。'),
 (4,'牛奶','阿莫西林','a mo xi lin','AMXL','文献报道','牛奶对吸收影响较小。','1','可与牛奶同服。'),
 (5,'茶','布洛芬','bu luo fen','BLF','文献报道','浓茶可加重胃肠刺激。','2','服药期间避免饮浓茶。');

INSERT INTO antibacterial_spectrum VALUES
 (1,'阿莫西林','amoxilin',1,'青霉素类','肺炎链球菌','革兰阳性菌','敏感'),
 (2,'阿莫西林','amoxilin',1,'青霉素类','大肠埃希菌','革兰阴性菌','中介'),
 (3,'头孢呋辛','toubaofuxin',5,'头孢菌素类','肺炎链球菌','革兰阳性菌','敏感'),
 (4,'头孢呋辛','toubaofuxin',5,'头孢菌素类','流感嗜血杆菌','革兰阴性菌','敏感');

INSERT INTO drug_guide VALUES
 (1,'1',NULL,501,1,'社区获得性肺炎诊断和治疗指南','http://guide.example/501','阿莫西林为轻症社区获得性肺炎的首选用药之一。'),
 (2,'4',NULL,502,1,'冠心病抗血小板治疗指南','http://guide.example/502','阿司匹林用于冠心病二级预防。');

INSERT INTO drug_price VALUES
 (1,101,'0.25g*24粒','国药准字H44021351','珠海联邦制药股份有限公司','15.80','0756-0000000','盒','2023-01-01','1'),
 (2,103,'0.3g*20粒','国药准字H10900089','中美天津史克制药有限公司','25.50','022-00000000','盒','2023-01-01','1');

INSERT INTO drug_error_correction VALUES (1,'阿莫新林','阿莫西林'),(2,'布诺芬','布洛芬');

INSERT INTO disease_summary VALUES
 (1,'感冒',1,'呼吸系统疾病'),(2,'发热',1,'症状'),(3,'高血压',1,'心血管疾病'),(4,'抗凝血药',0,'药物分类');
INSERT INTO disease_summary_transfer VALUES (1,'发烧','发热',1),(2,'伤风','感冒',1);

INSERT INTO herb_crude_drug (id,herbCrudeId,genericName,cats,chinesePhoneticAlphabet,chinesePhoneticAlphabetAB,herbsResource,
  propertiesAndFlavours,channelTropism,effects,indications,dosageAndAdministration,cautions,poisonousTag) VALUES
 (1,3001,'金银花','0101','JIN YIN HUA','JYH','忍冬科植物忍冬的干燥花蕾或带初开的花。','甘，寒。','归肺、心、胃经。','清热解毒，疏散风热。','用于痈肿疔疮，风热感冒，温病发热。','6～15g。','脾胃虚寒者慎用。','无毒'),
 (2,3002,'连翘','0101','LIAN QIAO','LQ','木犀科植物连翘的干燥果实。','苦，微寒。','归肺、心、小肠经。','清热解毒，消肿散结，疏散风热。','用于痈疽，瘰疬，风热感冒。','6～15g。','脾胃虚寒者慎用。','无毒'),
 (3,3003,'甘草','0201','GAN CAO','GC','豆科植物甘草的干燥根和根茎。','甘，平。','归心、肺、脾、胃经。','补脾益气，清热解毒，调和诸药。','用于脾胃虚弱，咳嗽痰多。','2～10g。','不宜与海藻、京大戟同用。','无毒');

INSERT INTO herb_formulae (id,formulaeName,cats,paleoOrigin,chinesePhoneticAlphabet,chinesePhoneticAlphabetAB,ingredients,administration,
  effects,indications,cautions) VALUES
 (1,'银翘散','01','《温病条辨》','YIN QIAO SAN','YQS','连翘、金银花、苦桔梗、薄荷、竹叶、生甘草、荆芥穗、淡豆豉、牛蒡子','作汤剂，水煎服。','辛凉透表，清热解毒。','温病初起。','外感风寒者不宜使用。'),
 (2,'麻黄汤','01','《伤寒论》','MA HUANG TANG','MHT','麻黄、桂枝、杏仁、炙甘草','水煎服，温覆取微汗。','发汗解表，宣肺平喘。','外感风寒表实证。','表虚自汗者禁用。');

INSERT INTO drug_pregnancy_suckle VALUES
 (1,1200003,'X','禁用','FDA','妊娠期禁用，可致胎儿畸形。','L2','文献','哺乳期可用，需监测婴儿凝血功能。'),
 (2,1200004,'D','慎用','FDA','妊娠晚期避免使用。','L2','文献','小剂量哺乳期可用。');

INSERT INTO data_version VALUES (1,1,1700000000000,1700000000000,102400,'1.0.0',NULL,'内置数据',NULL);

INSERT INTO drug_detail_field VALUES
 (1,1,'indications','适应症'),(2,2,'dosage','用法用量'),(3,3,'adverse','不良反应'),(4,4,'contraindications','禁忌'),
 (5,5,'precautions','注意事项'),(6,6,'interactions','药物相互作用');
INSERT INTO drug_detail (dd_drug_id,dd_field_id,dd_value) VALUES
 (101,1,'用于敏感菌所致的呼吸道、泌尿生殖道及皮肤软组织感染。'),(101,2,'口服。成人一次0.5g，每6～8小时1次。'),
 (101,3,'恶心、呕吐、腹泻及皮疹。'),(101,4,'青霉素过敏者禁用。'),(101,5,'用药前须做青霉素皮肤试验。'),
 (102,1,'用于敏感菌所致的感染。'),(102,4,'青霉素过敏者禁用。'),
 (103,1,'用于缓解轻至中度疼痛，也用于发热。'),(103,2,'口服。成人一次1粒，一日2次。'),(103,3,'胃肠不适，偶见胃肠道出血。'),
 (103,4,'对阿司匹林或其他非甾体抗炎药过敏者禁用。'),
 (104,1,'用于防治血栓栓塞性疾病。'),(104,3,'出血。'),(104,4,'妊娠期禁用。'),(104,6,'与阿司匹林合用增加出血风险。'),
 (105,1,'用于心肌梗死和中风的预防。'),(105,3,'胃肠道反应，出血倾向。'),(105,4,'活动性消化性溃疡者禁用。'),
 (106,1,'用于敏感菌所致的感染。'),(106,4,'对头孢菌素类过敏者禁用。'),(106,5,'用药期间禁止饮酒。'),
 (1900001,1,'用于流行性感冒属热毒袭肺证。'),(1900001,2,'口服。一次4粒，一日3次。'),(1900001,5,'风寒感冒者不适用。');

INSERT INTO drug_corporation (dc_id,dc_name,dc_name_ab,dc_en_name,dc_en_name_ab,dc_type,dc_sort,dc_province,dc_address,dc_tel,dc_url) VALUES
 (1,'珠海联邦制药股份有限公司','联邦制药','The United Laboratories','TUL','1','1','广东','广东省珠海市','0756-0000000','http://corp.example/1'),
 (2,'华北制药股份有限公司','华北制药','North China Pharmaceutical','NCP','1','2','河北','河北省石家庄市','0311-0000000','http://corp.example/2'),
 (3,'中美天津史克制药有限公司','中美史克','Tianjin Smith Kline','TJSK','2','1','天津','天津市','022-00000000','http://corp.example/3'),
 (4,'齐鲁制药有限公司','齐鲁制药','Qilu Pharmaceutical','QLP','1','3','山东','山东省济南市','0531-0000000','http://corp.example/4'),
 (5,'拜耳医药保健有限公司','拜耳医药','Bayer Healthcare','BH','2','2','北京','北京市','010-00000000','http://corp.example/5'),
 (6,'葛兰素史克制药有限公司','葛兰素史克','GlaxoSmithKline','GSK','2','3','天津','天津市','022-11111111','http://corp.example/6');

INSERT INTO drug_drug_check VALUES
 (1,3,'华法林',4,'阿司匹林','相互作用','严重','合用显著增加出血风险。','避免合用，必要时密切监测凝血指标。','药品说明书','如需合用，监测INR。'),
 (2,2,'布洛芬',4,'阿司匹林','相互作用','中度','布洛芬可减弱阿司匹林的抗血小板作用。','阿司匹林应在布洛芬前服用。','文献','错开服药时间。'),
 (3,1,'阿莫西林',5,'头孢呋辛','配伍禁忌',NULL,'同类抗菌药一般不联用。',NULL,'文献',NULL);
INSERT INTO drug_drug_check_refs VALUES
 (1,1,1,'华法林与阿司匹林合用的出血风险',NULL,NULL,'临床药理学杂志',NULL,NULL,NULL),
 (2,2,2,'布洛芬对阿司匹林抗血小板作用的影响',NULL,NULL,'药学进展',NULL,NULL,NULL);

INSERT INTO medical_insurance VALUES
 (1,1200001,'guojia','1'),(2,1200002,'guojia','3'),(3,1200003,'guojia','1'),(4,1200004,'guojia','2'),(5,1200005,'guojia','3');
