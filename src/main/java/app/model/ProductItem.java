/*
 * Maps one product entry from JSON into id, title, thumbnail, source, name and link fields;
 * missing keys give empty strings or 0, and a null object leaves all defaults.
 */
package app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ProductItem implements Serializable {

    public long id;

    public String title;

    public String thumb;

    public String from;

    public String emrName;

    public String emrPharmaProduct;

    public String url;

    public ProductItem() {

    }

    public ProductItem(JSONObject json) {

        if (json != null) {

            id = json.optLong("id");

            title = json.optString("title");

            thumb = json.optString("thumb");

            from = json.optString("from");

            emrName = json.optString("emr_name");

            emrPharmaProduct = json.optString("emr_pharma_product");

            url = json.optString("url");

        }
    }

}
