package com.brideno.generator.spi.template.lexicon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brideno.assemblyHub.model.test.Symphony;
import com.brideno.generator.spi.template.exception.TemplateException;
import com.brideno.security.ValueEncryption;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class LexiconStackTest {

    /** A plain object for the pipes that serialise their value and for Map iteration. */
    static class Item {
        String name = "j";
        int id = 1;
        String note = "n";
        Map<String, String> m = new HashMap<>(Map.of("k", "v"));
    }

    private static Symphony suite(String name, int id) {
        Symphony symphony = new Symphony();
        symphony.setName(name);
        symphony.setId(id);
        return symphony;
    }

    /** Symphony "Demo" (id 7) holding A (id 1, holding A1) and B (id 2). */
    private static Symphony demo() {
        Symphony demo = suite("Demo", 7);
        Symphony a = suite("A", 1);
        a.getSymphonyList().add(suite("A1", 3));
        demo.getSymphonyList().add(a);
        demo.getSymphonyList().add(suite("B", 2));
        return demo;
    }

    private static String render(Object source, String template) throws TemplateException {
        return new LexiconStack().process(source, template);
    }

    @Test
    void rendersVariablesPathsConditionsLoopsAndSwitches() throws TemplateException {
        Symphony demo = demo();
        assertEquals("Hello Demo!", render(demo, "Hello {{#name}}!"));
        assertEquals("Demo B 2", render(demo, "{{#getName()}} {{#suiteList[1].name}} {{#suiteList[name==B].id}}"));
        assertEquals("yes any none", render(demo, "{{if name==Demo}}yes{{endif name}} {{if name??X:Demo}}any{{endif name}}"
                + " {{if name!?X:Y}}none{{endif name}}"));
        assertEquals("null", render(demo, "{{if name!=Demo}}other{{endif name}}{{if image==*null}}null{{endif image}}"));
        assertEquals("", render(demo, "{{if name == Demo}}yes{{endif name}}"));
        assertEquals("depth-ok", render(demo, "{{if _level==1}}depth-ok{{endif _level}}"));
        assertEquals("[B]", render(demo, "{{foreach suiteList[name!=A]}}[{{#name}}]{{endfor suiteList}}"));
        assertEquals("(A(A1))(B)", render(demo, "{{foreach suiteList}}({{#name}}{{recurse on suiteList}}){{endfor suiteList}}"));
        String cases = "{{case 1}}one{{endcase 1}}{{case 7}}seven{{endcase 7}}{{case *default}}other{{endcase *default}}";
        assertEquals("seven", render(demo, "{{switch id}}" + cases + "{{endswitch id}}"));
        assertEquals("other", render(demo.getSymphonyList().get(1), "{{switch id}}" + cases + "{{endswitch id}}"));
    }

    @Test
    void pipesTransformTheValueLeftToRight() throws TemplateException {
        Symphony symphony = suite("Order LINE item", 1);
        assertEquals("order line item_id ORDER LINE ITEM", render(symphony, "{{#name | lower | append:_id}} {{#name|upper}}"));
        assertEquals("Order_LINE_item orderLineItem", render(symphony, "{{#name|safe}} {{#name|camel}}"));
        assertEquals("[]", render(suite("   ", 1), "[{{#name|camel}}]"));

        symphony.setDescription("He said \"hi\"\nC:\\dir");
        assertEquals("He said \"hi\"C:\\dir", render(symphony, "{{#description|single_line}}"));
        assertEquals("He said \\\"hi\\\"\nC:\\dir", render(symphony, "{{#description|escape_quote}}"));
        assertTrue(render(symphony, "{{#name|xml}}").endsWith("<string serializationType=\\\"String\\\">Order LINE item</string>"));

        assertEquals("{\"name\":\"j\"}", render(new Item(), "{{#*|json_specific:name}}"));
        assertEquals("{\"id\":1,\"note\":\"n\",\"m\":{\"k\":\"v\"}}", render(new Item(), "{{#*|json:name}}"));
    }

    @Test
    void decryptUsesTheSymphonyKeyAndLeavesOtherValuesAlone() throws TemplateException {
        Symphony symphony = suite("Demo", 7);
        symphony.setEncryptionKey("k");
        String secret = new ValueEncryption("k").encryptField("pw");
        symphony.setDescription(secret);
        assertEquals("pw", render(symphony, "{{#description|decrypt}}"));

        Item item = new Item();
        item.note = secret;
        assertEquals(secret, render(item, "{{#note|decrypt}}"));
    }

    @Test
    void javaAndMarkupPipesEscapeForTheirLiterals() throws TemplateException {
        Symphony symphony = suite("Demo", 7);
        symphony.setDescription("He said \"hi\"\nC:\\dir\t\r\b\f\u0001 a<b & \"c\" 'd' é");
        assertEquals("He said \\\"hi\\\"\\nC:\\\\dir\\t\\r\\b\\f\\u0001 a<b & \\\"c\\\" 'd' é", render(symphony, "{{#description|java}}"));
        symphony.setDescription("a<b & \"c\" 'd' > é");
        assertEquals("a&lt;b &amp; &quot;c&quot; &apos;d&apos; &gt; é", render(symphony, "{{#description|markup}}"));
        assertEquals("[][]", render(symphony, "[{{#image|java}}][{{#image|markup}}]"));
    }

    @Test
    void iteratesAMapByEntryKeyAndValue() throws TemplateException {
        assertEquals("k=v;", render(new Item(), "{{foreach m}}{{#key}}={{#value}};{{endfor m}}"));
        assertEquals("k=v;", render(new Item(), "{{foreach m}}{{#getKey()}}={{#getValue()}};{{endfor m}}"));
    }
}
