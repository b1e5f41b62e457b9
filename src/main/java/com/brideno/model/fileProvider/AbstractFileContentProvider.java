/*
 * Fills and saves model content through reflection and leaves the actual storage to subclasses
 * through readField and writeField. A model is handled only when its class carries
 * Model.FileProvider, and that annotation's category is passed on to storage. Each field marked
 * Model.FilePointer holds a path, and its pointsTo names a String or byte[] field that holds the
 * content. readContents turns each path into content in that field. writeContents stores the
 * content and puts the returned path back into the pointer field. Text is converted with the JVM
 * default charset in both directions.
 */
package com.brideno.model.fileProvider;

import com.brideno.model.Model;

import java.lang.reflect.Field;
import java.nio.charset.Charset;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractFileContentProvider implements FileContentProvider {
	/**
	 * Built from the runtime class, so log lines name the concrete subclass, which shares this
	 * logger.
	 */
	protected final Logger log = LoggerFactory.getLogger(this.getClass());

	@Override
	public void readContents(Model m) {
		Model.FileProvider fP = m.getClass().getAnnotation(Model.FileProvider.class);

		if(fP != null){
			if(log.isInfoEnabled()){
				log.info("FCP Reading " + m.getClass().getName());
			}

			// Only fields declared on the model's own class are scanned, not inherited ones. The
			// per-field try means a failing field is logged and the remaining fields still run.
			for(Field f : m.getClass().getDeclaredFields()){
				try{
					Model.FilePointer filePointer = f.getAnnotation(Model.FilePointer.class);
					if(filePointer != null) {
						if(log.isDebugEnabled()){
							log.debug("FCP Processing field " + filePointer.pointsTo());
						}
						// The pointer field must hold a String. A null path leaves the target
						// field untouched.
						String pathName = (String) getValue(m, f);
						if(pathName != null) {
							Object v = readField(fP.category(), pathName);
							Field targetField = m.getClass().getDeclaredField(filePointer.pointsTo());
							// A byte[] result is decoded for String targets, and a null result is
							// stored as null. Targets of any type other than String or byte[] are
							// left as they were.
							if (String.class.equals(targetField.getType())) {
								if (v instanceof byte[]) {
									setValue(m, targetField, new String((byte[]) v, Charset.defaultCharset()));
								} else {
									setValue(m, targetField, v);
								}

							} else if (byte[].class.equals(targetField.getType())) {
								setValue(m, targetField, v);
							}
						}
					}
				}catch(Throwable e){
					log.warn("Could not read from [" + f.getName() + "] on [" + m.getClass() + "]", e);
				}
			}

		}
	}

	@Override
	public void writeContents(Model m) {
		Model.FileProvider fP = m.getClass().getAnnotation(Model.FileProvider.class);

		if(fP != null){
			if(log.isInfoEnabled()){
				log.info("FCP Writing " + m.getClass().getName());
			}

			for(Field f : m.getClass().getDeclaredFields()){
				try{
					Model.FilePointer filePointer = f.getAnnotation(Model.FilePointer.class);
					if(filePointer != null) {
						if(log.isDebugEnabled()){
							log.debug("FCP Processing field " + filePointer.pointsTo());
						}
						// A missing target field, or content that is neither String nor byte[],
						// raises IllegalArgumentException. The catch below does not handle it, so
						// it ends the whole call.
						byte[] contents = getFieldContents(m, filePointer.pointsTo());

						// Null content, or a null path from writeField, leaves the pointer field
						// unchanged.
						if(contents != null) {
							String path = writeField(fP.category(), contents);
							if (path != null) {
								setValue(m, f, path);
							}
						}
					}
				}catch(IllegalAccessException e){
					log.warn("Could not read from [" + f.getName() + "] on [" + m.getClass() + "]", e);
				}
			}

		}
	}

	/**
	 * Opens access only for the write and restores the earlier accessibility in finally, even when
	 * set throws. A null field makes this a no-op.
	 */
	private void setValue(Object o, Field f, Object v) throws IllegalAccessException {
		if(f != null) {
			boolean acc = f.isAccessible();
			f.setAccessible(true);
			try {
				if(log.isDebugEnabled()){
					log.debug("Writing " + v + " to field " + f.getName() + " from " + o.getClass().getName());
				}
				f.set(o, v);
			} finally {
				f.setAccessible(acc);
			}
		}
	}

	private Object getValue(Object o, Field f) throws IllegalAccessException {
		if(f != null) {
			boolean acc = f.isAccessible();
			f.setAccessible(true);
			try {
				if(log.isDebugEnabled()){
					log.debug("Reading field " + f.getName() + " from " + o.getClass().getName());
				}
				Object v = f.get(o);
				if(log.isDebugEnabled()){
					log.debug("Read " + v + " from " + o.getClass().getName());
				}
				return v;
			} finally {
				f.setAccessible(acc);
			}
		}
		return null;
	}

	private Object getFieldObject(Object o, String fieldName) {
		try {
			Field f = o.getClass().getDeclaredField(fieldName);
			return getValue(o, f);
		} catch (IllegalAccessException | IllegalArgumentException | NoSuchFieldException | SecurityException e) {
			// Every reflection failure is rethrown as IllegalArgumentException naming the field
			// and class.
			throw new IllegalArgumentException("[" + fieldName + "] was not found on [" + o.getClass().getName() + "]", e);
		}
	}

	private byte[] getFieldContents(Object o, String fieldName){
		Object fieldObject = getFieldObject(o, fieldName);
		if(fieldObject != null) {
			if (fieldObject instanceof String) {
				// Encoded with the same default charset that readContents decodes with; "abc"
				// gives three bytes under UTF-8.
				return ((String) fieldObject).getBytes(Charset.defaultCharset());
			} else if (fieldObject instanceof byte[]) {
				return (byte[]) fieldObject;
			}

			throw new IllegalArgumentException("Field Type not supported " + fieldObject.getClass().getName());
		} else {
			return null;
		}
	}

}
