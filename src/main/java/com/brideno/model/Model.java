/*
 * Serializable marker for model objects. Its serializer id defaults to -1, and its two annotations
 * are kept at runtime so their values can be read by reflection.
 */
package com.brideno.model;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Model extends Serializable {

        default short getSerializerId(){
        return -1;
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface FileProvider{
        String category();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface FilePointer{
        String pointsTo();
    }

}
