/*
 * Runs a value through a chain of named pipes written as "name" or "name:options" and joined with
 * "|". A single shared instance keeps a fixed name-to-pipe map. process looks up each segment's
 * name in order and feeds each result into the next pipe. Each pipe gets the full, untrimmed
 * segment, so it can read its own options. For example, "lower|append:_id" applied to "Name" gives
 * "name", then "name_id".
 */
package com.brideno.generator.spi.template.pipe;

import com.brideno.generator.spi.template.pipe.spi.AppendTemplatePipe;
import com.brideno.generator.spi.template.pipe.spi.CamelTemplatePipe;
import com.brideno.generator.spi.template.pipe.spi.DecryptTemplatePipe;
import com.brideno.generator.spi.template.pipe.spi.EscapeQuoteTemplatePipe;
import com.brideno.generator.spi.template.pipe.spi.JSONSpecificTemplatePipe;
import com.brideno.generator.spi.template.pipe.spi.JSONTemplatePipe;
import com.brideno.generator.spi.template.pipe.spi.JavaTemplatePipe;
import com.brideno.generator.spi.template.pipe.spi.LowerTemplatePipe;
import com.brideno.generator.spi.template.pipe.spi.MarkupTemplatePipe;
import com.brideno.generator.spi.template.pipe.spi.SafeTemplatePipe;
import com.brideno.generator.spi.template.pipe.spi.SingleLineTemplatePipe;
import com.brideno.generator.spi.template.pipe.spi.UpperTemplatePipe;
import com.brideno.generator.spi.template.pipe.spi.XMLTemplatePipe;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TemplatePipeFactory {

    private final Logger log = LoggerFactory.getLogger(TemplatePipeFactory.class);

    private static final TemplatePipeFactory singleton = new TemplatePipeFactory();

    /**
     * The pipeMap field initializer runs before this constructor body even though it is declared
     * below, so the map exists when these puts execute.
     */
    private TemplatePipeFactory() {
        pipeMap.put("safe", new SafeTemplatePipe());
        pipeMap.put("lower", new LowerTemplatePipe());
        pipeMap.put("upper", new UpperTemplatePipe());
        pipeMap.put("decrypt", new DecryptTemplatePipe());
        pipeMap.put("escape_quote", new EscapeQuoteTemplatePipe());
        pipeMap.put("append", new AppendTemplatePipe());
        pipeMap.put("camel", new CamelTemplatePipe());
        pipeMap.put("single_line", new SingleLineTemplatePipe());
        pipeMap.put("java", new JavaTemplatePipe());
        pipeMap.put("markup", new MarkupTemplatePipe());
        pipeMap.put("json", new JSONTemplatePipe());
        pipeMap.put("json_specific", new JSONSpecificTemplatePipe());
        pipeMap.put("xml", new XMLTemplatePipe());
    }

    public static final TemplatePipeFactory instance() {
        return singleton;
    }

    private final Map<String, TemplatePipe> pipeMap = new HashMap<>(10);

    public String process(String pipeName, Object value, Object rootContext) {
        // A null value skips every pipe. Callers that want pipes applied to missing values must
        // pass a non-null value, such as an empty string.
        if (value == null) {
            return null;
        }
        String returnValue = null;
        // The argument to split is a regex, so the bar is escaped. Without the escape, the string
        // would be split into single characters.
        String[] pipeArray = pipeName.split("\\|");
        for (String p : pipeArray) {
            TemplatePipe tP = null;

            // Only the text before the first colon names the pipe. For example, "append: x" looks
            // up "append" and still passes the whole segment on.
            int colonIndex = p.indexOf(":");
            if (colonIndex != -1) {
                tP = pipeMap.get(p.substring(0, colonIndex).trim());
            } else {
                tP = pipeMap.get(p.trim());
            }

            // Unknown names do not stop the chain. The segment is logged and skipped, so
            // "upper|nope|lower" gives the same result as "upper|lower".
            if (tP == null) {
                log.warn("Pipe [" + p.trim() + "] does not exist.  That operation will be ignored");
            } else {
                // The first pipe found gets the original value. After that, each pipe gets the
                // previous string. A pipe that returns null makes the next one start again from
                // the original value.
                returnValue = tP.process(returnValue == null ? value : returnValue, rootContext, p);
            }
        }
        // This stays null when no segment names a known pipe.
        return returnValue;
    }
}
