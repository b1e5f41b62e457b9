package com.brideno.integration.transform;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide registry of transformers keyed by format id.
 */
public class TransformerFactory {


    private static final TransformerFactory singleton = new TransformerFactory();
    public  static final TransformerFactory instance(){
        return singleton;
    }

    private final Map<String, Transformer> transformerMap = new HashMap<>(10);

    private TransformerFactory(){
    }

    /**
     * The id is lower-cased here and in registerTransformer, so ids match in any case. A null id
     * throws NullPointerException.
     */
    public Transformer getTransformer(final String formatId){
        return transformerMap.get(formatId.toLowerCase());
    }

    public void registerTransformer(final String formatId, final Transformer transformer){
        // A second registration under the same id replaces the first.
        transformerMap.put(formatId.toLowerCase(), transformer);
    }
}
