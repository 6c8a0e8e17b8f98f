/*
 * Mutable pair of string key and value; the no-argument constructor leaves both null, and each
 * setter returns normally if the assignment raises VodCategoryParseException.
 */
package vod;

import com.gardario.im.data.VodCategoryParseException;

public class KeyValue {
    private String key;
    private String value;

    public KeyValue() {
    }

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public void setValue(String value) {
        try {
            this.value = value;
        } catch (VodCategoryParseException e) {

        }
    }

    public void setKey(String key) {
        try {
            this.key = key;
        } catch (VodCategoryParseException e) {

        }
    }
}
