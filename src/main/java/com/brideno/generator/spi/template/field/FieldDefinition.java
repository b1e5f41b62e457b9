/*
 * Parses one segment of a dotted field path into a name, method flag, index, list condition,
 * comparison and trailing pipe text using one regular expression. A segment containing commas
 * becomes a group of sub-definitions, and most getters then answer from the first entry of the
 * group, while the list condition and value stay on the group itself. The value field is set and
 * read by FieldQueue and FieldBridge as the segment's resolved result.
 */
package com.brideno.generator.spi.template.field;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FieldDefinition {

    public static enum FieldType {

        FIELD,
        METHOD
    }

    public static enum SpecifierType {

        ROOT("$"),
        PARENT("^"),
        SELF("*"),
        LEVEL("_level"),
        TEXT("");

        private final String val;

        SpecifierType(String _val) {
            this.val = _val;
        }

        public String value() {
            return this.val;
        }

        public static SpecifierType byValue(String val) {
            for (SpecifierType type : SpecifierType.values()) {
                if (type.value().equals(val)) {
                    return type;
                }
            }
            return TEXT;
        }
    }

    /**
     * Example trace: "size==3" gives FIELD "size", OPERATOR "==", CONDITION "3"; "name | upper"
     * gives FIELD "name", an empty CONDITION and PIPE "upper". INDEX only matches digits, so
     * "[x==1]" falls through to LISTCONDITION.
     */
    private static final Pattern CONDITION_TEMPLATE = Pattern.compile("\\s*(?<FIELD>[\\w\\.\\$\\^\\*\\#\\@]+)(?<METHOD>\\(\\))?(?<INDEX>\\[\\d*\\])?(?<LISTCONDITION>\\[[^\\]]*\\])?\\s*(?<OPERATOR>[!=?]{2})?(?<CONDITION>[^,\\)\\|]*)(?:\\s*\\|\\s*)*(?<PIPE>.*)");

    private FieldType type;
    private String name;
    private Object value;
    private FieldCondition condition;
    private SpecifierType specifierType;
    private String pipe;
    private FieldDefinition listCondition;
    private List<FieldDefinition> fieldList;
    private int index;

    /**
     * Builds a group from already split parts, used for list conditions joined by "&".
     */
    public FieldDefinition(String[] definitionGroup) {
        this.fieldList = new ArrayList(definitionGroup.length);
        for (String definition : definitionGroup) {
            this.fieldList.add(new FieldDefinition(definition));
        }
    }

    public List<FieldDefinition> getFieldList() {
        return this.fieldList;
    }

    public FieldDefinition(String fieldDefinition) {
        // Every comma starts a new part; a grouped definition keeps none of its own parsed fields,
        // so the delegating getters below are what give it a name and type.
        if (fieldDefinition.contains(",")) {
            String[] split = fieldDefinition.split(",");
            this.fieldList = new ArrayList(split.length);
            for (String definition : split) {
                this.fieldList.add(new FieldDefinition(definition));
            }
        } else {
            Matcher matcher = CONDITION_TEMPLATE.matcher(fieldDefinition);
            // The pattern is not anchored; if nothing matches, the fields keep their defaults, a
            // null name and an index of 0.
            if (matcher.find()) {
                this.name = matcher.group("FIELD");
                // The whole name is compared, so only exactly "$", "^", "*" or "_level" get a
                // special type; any other name is TEXT.
                this.specifierType = SpecifierType.byValue(this.name);
                this.type = matcher.group("METHOD") != null ? FieldType.METHOD : FieldType.FIELD;
                // "[3]" gives 3; "[]", like no brackets, gives -1.
                this.index = matcher.group("INDEX") != null && matcher.group("INDEX").length() > 2 ? Integer.parseInt(matcher.group("INDEX").substring(1, matcher.group("INDEX").length() - 1)) : -1;
                this.pipe = matcher.group("PIPE");
                if (matcher.group("LISTCONDITION") != null) {
                    // The bracket content is split on "&", so "[a==1&b!=2]" yields a group of two
                    // definitions, each tested on every list item.
                    this.listCondition = new FieldDefinition(matcher.group("LISTCONDITION").substring(1, matcher.group("LISTCONDITION").length() - 1).split("&"));
                }
                String operator = matcher.group("OPERATOR");
                String conditionString = matcher.group("CONDITION");
                // The condition group can match empty text, so an operator alone is enough to
                // create a condition.
                if (operator != null && conditionString != null) {
                    try {
                        this.condition = new FieldCondition(operator, conditionString);
                    } catch (IllegalArgumentException ex) {
                        throw new IllegalArgumentException("Failed to parse field definition [" + fieldDefinition + "] condition", ex);
                    }
                }
            }
        }
    }

    public FieldType getType() {
        if(this.fieldList != null && !this.fieldList.isEmpty()) {
            return this.fieldList.get(0).getType();
        }
        return type;
    }

    public String getName() {
        if(this.fieldList != null && !this.fieldList.isEmpty()) {
            return this.fieldList.get(0).getName();
        }
        return name;
    }

    public FieldCondition getCondition() {
        if(this.fieldList != null && !this.fieldList.isEmpty()) {
            return this.fieldList.get(0).getCondition();
        }
        return condition;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public SpecifierType getSpecifierType() {
        if(this.fieldList != null && !this.fieldList.isEmpty()) {
            return this.fieldList.get(0).getSpecifierType();
        }
        return specifierType;
    }

    public int getIndex() {
        if(this.fieldList != null && !this.fieldList.isEmpty()) {
            return this.fieldList.get(0).getIndex();
        }
        return index;
    }

    public FieldDefinition getListCondition() {
        return listCondition;
    }

    public String getPipe() {
        if(this.fieldList != null && !this.fieldList.isEmpty()) {
            return this.fieldList.get(0).getPipe();
        }
        return pipe;
    }
}
