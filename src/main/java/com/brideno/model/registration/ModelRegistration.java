/*
 * Keeps a process-wide registry that maps each model's serializer id to its class and each
 * optional UI type name to its class. The singleton registers six built-in models at startup, and
 * registerModel adds more later. Lookups go through getUIClass and through iteration over the id
 * map.
 */
package com.brideno.model.registration;

import com.brideno.model.BinaryWrapper;
import com.brideno.model.FileContainer;
import com.brideno.model.IDWrapper;
import com.brideno.model.Model;
import com.brideno.model.PassFailContainer;
import com.brideno.model.RESTHttpResponse;
import com.brideno.model.ValueWrapper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModelRegistration implements Iterable<Map.Entry<Short, Class>>{
	private final Logger log = LoggerFactory.getLogger(getClass());

	private static final ModelRegistration singleton = new ModelRegistration();
	private ModelRegistration(){
		// Instance field initializers, including the two maps declared below, run before this
		// body, so registerModel can use them here.
		registerModel(BinaryWrapper.class);
		registerModel(FileContainer.class);
		registerModel(IDWrapper.class);
		registerModel(PassFailContainer.class);
		registerModel(ValueWrapper.class);
		registerModel(RESTHttpResponse.class);
	}

	public final static ModelRegistration instance(){
		return singleton;
	}

	private final Map<Short, Class> registrationMap = new HashMap<>(10);
	private final Map<String, Class> typeMap = new HashMap<>(10);

	public Class getUIClass(String uiType){
		return typeMap.get(uiType);
	}

	private String getUIType(Model m){
		try {
			// Reads a public static field named uiType, which may be inherited, and turns its
			// value into a String. A class without such a field gets no UI mapping.
			return m.getClass().getField("uiType").get(null) + "";
		} catch (NoSuchFieldException|IllegalAccessException e) {
			return null;
		}
	}

	public final void registerModel(Class modelClass){
		try{
			// The class needs an accessible no-argument constructor, because a throwaway instance
			// is built just to read its ids.
			Model m = (Model) modelClass.newInstance();
			Class<Model> existingClass = registrationMap.get(m.getSerializerId());
			// The first class registered for an id keeps it. A different class with the same id is
			// warned about and ignored, and re-registering the same class does nothing.
			if(existingClass != null){
				if(!existingClass.equals(modelClass)){
					log.warn(modelClass.getName() + " and " + existingClass.getName() + " both share the same serialization ID " + m.getSerializerId());
				}
			} else {
				registrationMap.put(m.getSerializerId(), modelClass);
				String uiType = getUIType(m);
				if(uiType != null){
					typeMap.put(uiType, modelClass);
				}
			}
		}catch(IllegalAccessException|InstantiationException e) {
			log.error("Failed to register " + modelClass.getName() + " Did you add an empty constructor?", e);
		} catch (ClassCastException e){
			log.error("Model Registration can only be used on classes implementing the Model interface", e);
		}
	}

	@Override
	public Iterator<Map.Entry<Short, Class>> iterator() {
		return registrationMap.entrySet().iterator();
	}
}
