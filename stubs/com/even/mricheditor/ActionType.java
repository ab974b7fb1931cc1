/* Stand-in for mricheditor's ActionType (com.even.mricheditor): each editor action with the execCommand it runs in the page. */
package com.even.mricheditor;

public enum ActionType {
    BOLD("bold", null), ITALIC("italic", null), UNDERLINE("underline", null),
    STRIKETHROUGH("strikeThrough", null), SUBSCRIPT("subscript", null), SUPERSCRIPT("superscript", null),
    NORMAL("formatBlock", "p"), H1("formatBlock", "h1"), H2("formatBlock", "h2"), H3("formatBlock", "h3"),
    H4("formatBlock", "h4"), H5("formatBlock", "h5"), H6("formatBlock", "h6"),
    INDENT("indent", null), OUTDENT("outdent", null),
    JUSTIFY_LEFT("justifyLeft", null), JUSTIFY_CENTER("justifyCenter", null),
    JUSTIFY_RIGHT("justifyRight", null), JUSTIFY_FULL("justifyFull", null),
    LINE("insertHorizontalRule", null), BLOCK_QUOTE("formatBlock", "blockquote");

    /** document.execCommand 的命令名和参数 */
    final String command;
    final String value;

    ActionType(String command, String value) {
        this.command = command;
        this.value = value;
    }
}
