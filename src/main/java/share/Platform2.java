/*
 * Enumerates the share channels: messaging and social apps, note and bookmark services, system
 * email and SMS, copying, and an Other channel for custom targets.
 */
package share;

public enum Platform2 {
	WechatSession,
	WechatTimeline,
	WechatFavorite,
	WeCom,
	QQ,
	Qzone,
	Sina,

	TencentWb,
	TencentTim,

	// 支付宝
	APSession,
	// 钉钉
	DingDing,
	DouYin,
	TikTok,
	Kuaishou,
	Kwai,
	WatermelonVideo,
	BuzzVideo,
	// 人人网
	Renren,
	// 豆瓣
	Douban,
	// 系统邮件
	Email,
	// 系统短信
	Sms,
	Facebook,
	// fb messenger
	FacebookMessenger,
	// fb账号
	FacebookAccount,
	Twitter,
	Instagram,
	Whatsapp,
    SnapChat,
    Youtube,
	YXSession,
	YXTimeline,
	YXFavorite,
	MingDao,
	LWSession,
	LWTimeline,
	Line,
	Linkedin,
	Reddit,
	Tumblr,
	Pinterest,
		KakaoTalk,
	KakaoStory,
Flickr,
	// 有道云笔记
	YouDaoNote,
	// 印象笔记
	YinxiangNote,
EverNote,
googlePlus,
Pocket,
dropbox,
vkontakte,
Instapaper,
Oasis,
AppleAccount,
// 复制
Copy,
// 用户自定分享渠道
Other;

	/**
	 * Builds a new array on each call, so a caller may change it without affecting other callers.
	 * It lists every constant in declaration order, so a constant added to the enum must also be
	 * added here or this result will leave it out.
	 */
	public static Platform2[] all() {
		return new Platform2[] {
				WechatSession,
				WechatTimeline,
				WechatFavorite,
				WeCom,
				QQ,
				Qzone,
				Sina,

				TencentWb,
				TencentTim,

				APSession,
				DingDing,
				DouYin,
				TikTok,
				Kuaishou,
				Kwai,
				WatermelonVideo,
				BuzzVideo,
				Renren,
				Douban,
				Email,
				Sms,
				Facebook,
				FacebookMessenger,
				FacebookAccount,
				Twitter,
				Instagram,
				Whatsapp,
				SnapChat,
				Youtube,
				YXSession,
				YXTimeline,
				YXFavorite,
				MingDao,
				LWSession,
				LWTimeline,
				Line,
				Linkedin,
				Reddit,
				Tumblr,
				Pinterest,
				KakaoTalk,
				KakaoStory,
				Flickr,
				YouDaoNote,
				YinxiangNote,
				EverNote,
				googlePlus,
				Pocket,
				dropbox,
				vkontakte,
				Instapaper,
				Oasis,
				AppleAccount,
				Copy,
				Other
		};
	}
}
