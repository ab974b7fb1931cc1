/* Stand-in for TEditText's TObject (com.xsm.library): one inserted object, e.g. the topic "#text#" with rule "#". */
package com.xsm.library;

public class TObject {
    private String objectRule;
    private String objectText;

    public String getObjectRule() {
        return objectRule;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public String getObjectText() {
        return objectText;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }
}
