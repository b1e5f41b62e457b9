package com.brideno.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class provides the serialization and deserialization capabilities for
 * the system. <BR>
 * <P>
 * Note, this is the class that needs to be implemented if new system
 * serialization capabilities needed to be added (such as supporting YAML).
 * <BP>
 * Interesting note: The use of GENERICS here effectively cramps our style in
 * that it REQUIRES registered serializers to BE of the same class as the
 * adapter that they go with. So we are not gaining anything by including
 * generics (as a matter of fact, by using generics, we have limited ourselves
 * somewhat as well). In this case, it does force static type checking at compile
 * type but can also lead to issues should we ever think to extend the
 * Serialization API with alternative adapter options.
 */
public abstract class SerializationAdapter<T extends Serializer> {

    /**
     * Proxy actions keyed by exact class; lookups never match subclasses, unlike the custom
     * mappings.
     */
    private final Map<Class, ProxySerializerAction> actionMap = new HashMap<Class, ProxySerializerAction>(5);

    public final boolean isProxy(Class forClass) {
        return actionMap.containsKey(forClass);
    }

    public final void registerProxyAction(Class forClass, ProxySerializerAction proxyAction) {
        actionMap.put(forClass, proxyAction);
    }

    public final void unregisterProxyAction(Class forClass) {
        actionMap.remove(forClass);
    }

    public final ProxySerializerAction getProxyAction(Class forClass) {
        return actionMap.get(forClass);
    }

    /**
     * Falls back to the requested class itself when no proxy action is registered.
     */
    public Class getProxyClass(Class forClass) {
        ProxySerializerAction proxyAction = actionMap.get(forClass);
        if (proxyAction != null) {
            return proxyAction.getProxyClass();
        } else {
            return forClass;
        }
    }

    /**
     * Returns null for a class with no proxy action, which cannot be told apart from a proxy
     * action that returns null data.
     */
    public final Object getProxyData(Class forClass, Object proxyObject) {
        ProxySerializerAction proxyAction = actionMap.get(forClass);
        if (proxyAction != null) {
            return proxyAction.getProxyData(proxyObject);
        } else {
            return null;
        }
    }

    /**
     * This map will contain the mappings for custom object serializers. The key
     * for this map is the CLASS object (e.g. java.util.Vector.class). The value
     * is the serializer to use for instances of that class.
     */
    protected Map<Class, T> customSerializerMappings = new HashMap<Class, T>(5);

    /**
     * Local reference to the log object.
     */
    protected Logger localLogger = LoggerFactory.getLogger(this.getClass());

    /**
     * Unique identifier for the this serialization adapter. This ID should be
     * unique amongst all the adapters to ensure that adapter deserialization
     * can occur appropriately.
     */
    protected byte adapterId;

    /**
     * Defaults to true, so every adapter requires an id unless a subclass turns this off.
     */
    protected boolean idRequired = true;

    protected boolean includeRootElement = true;

    /**
     * @param newAdapterId the unique ID of this adapter
     */
    public SerializationAdapter(byte newAdapterId) {
        adapterId = newAdapterId;
    }

    public boolean isRootElementIncluded() {
        return includeRootElement;
    }

    public void setRootElementIncluded(boolean include) {
        includeRootElement = include;
    }

    /**
     * Method to return the ID of this adapter
     *
     * @return the adapter ID
     */
    public final byte getId() {

        return adapterId;

    }

    /**
     * Method that will return flag determining if the unique ID is
     * required by the SerializationManager when locating the adapter. For example,
     * compression and other "stream" based adapters assume the presence of a underlying
     * adapter (i.e. the compression adapter will need to know which serialzation adapter to use).
     * <p>
     * Note, by default, all adapters will require the unique ID. Also note, it is up to the SerializationAdapter
     * implementation to decide if it "uses" the id or not (but it will be provided).
     * 
     * @return the idRequired TRUE if the adapter requires an ID to be serialized with the object, FALSE if the adapter will incorporate the ID as part of itself
     */
    public boolean isIdRequired() {
        return idRequired;
    }

    /**
     * @param idRequired the idRequired to set
     */
    public final void setIdRequired(boolean idRequired) {
        this.idRequired = idRequired;
    }

    /**
     * Method that subclasses can override to perform PROXY serialization. By
     * default this method will return the null serializer
     * 
     * @return the Serializer to use for proxied objects. Defaults to the null serializer
     */
    protected T getProxySerializer() {
        return getNullSerializer();
    }

    /**
     * Method that will actually write the stream of data to the OutputStream.
     * Subclasses will provide this method but relie on the public
     * "writeData(Oject, OutputStream)" to call it. <BR>
     * <P>
     * This method CAN NOT return NULL. No object should be passed that cannot be
     * serialized. <BR>
     * <P>
     * Note, this method assumes that the serializer for the object HAS been
     * dereferenced already. <BR>
     * <P>
     * Note, this method is NON-RECURSIVE in that one object should be written at a
     * time.
     * 
     * @param writeValue
     *            the object to write
     * @param output
     *            the target stream to write the data
     * @exception IOException
     *                if an error occurs writing the data
     */
    protected abstract void _writeData(Object writeValue, OutputStream output) throws IOException;

    /**
     * Method that will actually read the stream of data and convert into an object.
     * Subclasses will provide this method but rely on the public
     * "readData(InputStream)" to call this method. <BR>
     * <P>
     * This method assumes that any adapter ID byte has already been stripped from
     * the stream. Certian, sub-stream oriented adapters (such as compression and
     * encryption) WILL need to determine the appropriate adapter to use.
     * 
     * @param serializedData the byte stream that contains the object
     * @exception IOException            if an error occurs reading the data
     * @exception ClassNotFoundException if an error occurs loading a required class
     * @return the raw object that was formerly rendered
     */
    protected abstract Object _readData(InputStream serializedData) throws IOException, ClassNotFoundException;

    /**
     * Method that will write an object (or NULL) to the provided output stream.
     * <P>
     * Note: this method CAN NOT be called recursively. If a reference to another
     * object needs to be stored, consider using an handle based serialization
     * schema instead. <BR>
     * 
     * @param writeValue
     *            the object or NULL to write to the stream
     * @param output
     *            the stream to write the data
     * @exception IOException
     *                if an error occurs when writing the data
     */
    public void writeData(Object writeValue, OutputStream output) throws IOException {
        _writeData(writeValue, output);
    }

    /**
     * Method that will read an object from the provided InputStream. <P> Note, this
     * method CAN NOT be called recursively. If a reference to another object needs
     * to be stored, consider using an handle based serialization schema instead.
     * <BR>
     * 
     * @param serializedData the stream that contains the source data
     * @exception IOException            if an error occurs reading data from the
     *                                   provided stream
     * @exception ClassNotFoundException if a type specified within the sourceStream
     *                                   can not be located/loaded by the runtime
     * @return the object which represents the data in that stream (can be NULL)
     */
    public Object readData(InputStream serializedData) throws IOException, ClassNotFoundException {
        return _readData(serializedData);
    }

    /**
     *
     * @param className Class name for which the serializer is being assoc
     * @param serializerDefinition The ASSOC object which defines which serializer to use when handling this class ... NOTE: <B> The key for the hashmap is the CLASS </B>.
     */
    public final void addCustomMapping(Class className, T serializerDefinition) {
        // Only the serializer is checked; a null className throws a NullPointerException from the
        // getName call in the message instead.
        if (serializerDefinition == null) {
            throw new IllegalArgumentException("Error registering Customer Serializer mapping for "
                    + className.getName() + " - Value can not be null");
        }

        if (localLogger.isWarnEnabled()) {
            localLogger.warn("Registering serializer for " + className.getName() + " as " + serializerDefinition);
        }

        // A later mapping for the same class replaces the earlier one, but addSerializer still
        // receives every serializer that was added.
        customSerializerMappings.put(className, serializerDefinition);
        addSerializer(serializerDefinition);
    }

    /**
     * Method that will locate a custom serializer for the provided object. Object
     * arrays use the Object[] serializer and proxied classes use the proxy serializer.
     *
     * @param serializableObject the object to locate the serializer for
     * @return the custom serializer, or NULL if none is registered
     */
    protected T getCustomMapping(Object serializableObject) {
        // Arrays of non-primitive elements all share the Object[] serializer, while primitive
        // arrays fall through to the other lookups.
        if (serializableObject.getClass().isArray() && !serializableObject.getClass().getComponentType().isPrimitive()) {
            return getClassSerializer(Object[].class);
        }

        // The proxy check runs before the custom mappings, so a proxied class never uses its
        // custom serializer.
        if (isProxy(serializableObject.getClass())) {
            return getProxySerializer();
        }

        // Custom mappings match by isInstance, so a subclass picks up its parent's serializer. If
        // several mappings match, the one for the most specific class wins.
        Class matchedClass = null;
        for (Map.Entry<Class, T> entry : customSerializerMappings.entrySet()) {
            Class currentClass = entry.getKey();
            if (currentClass.isInstance(serializableObject)
                    && (matchedClass == null || matchedClass.isAssignableFrom(currentClass))) {
                matchedClass = currentClass;
            }
        }

        return matchedClass == null ? null : customSerializerMappings.get(matchedClass);
    }

    /**
     * True when a custom mapping sends instances of the class, or of a parent of it, to a serializer
     * of the given class, so a stream may name the class for that serializer to create.
     */
    public final boolean isMapped(Class currentClass, Class serializerClass) {
        for (Map.Entry<Class, T> entry : customSerializerMappings.entrySet()) {
            if (entry.getKey().isAssignableFrom(currentClass) && entry.getValue().getClass() == serializerClass) {
                return true;
            }
        }
        return false;
    }

    /**
     * Method that will return the serializer to use for the provided object. Custom
     * mappings are checked first, then the class serializer, then the generic object
     * serializer. NULL values use the null serializer.
     *
     * @param serializableObject the object to serialize (can be NULL)
     * @return the serializer to use
     */
    public T getSerializer(Object serializableObject) {
        // Lookup order: custom mapping, then class serializer, then generic object serializer;
        // null uses the null serializer.
        if (serializableObject != null) {
            T localSerializer = getCustomMapping(serializableObject);

            if (localSerializer == null) {
                localSerializer = getClassSerializer(serializableObject.getClass());

                // The object serializer may itself be null, so callers can still get null back
                // here.
                if (localSerializer == null) {
                    return getObjectSerializer();
                }

                if (localLogger.isDebugEnabled()) {
                    localLogger.debug("Located CLASS serializer as " + localSerializer.getClass().getName() + " for "
                            + serializableObject.getClass().getName() + " - " + localSerializer.getUnderlyingId());
                }
                return localSerializer;
            }

            if (localLogger.isDebugEnabled()) {
                localLogger.debug("Located CUSTOM serializer as " + localSerializer.getClass().getName() + " for "
                        + serializableObject.getClass().getName() + " - " + localSerializer.getUnderlyingId());
            }
            return localSerializer;
        }

        return getNullSerializer();
    }

    /**
     * Method used to adjust an serializer management map so that it can be
     * serialized within the system. It is suggested that all "serializer" objects
     * for a particular protocol be of a single class (but multiple instances).
     *
     * @param newSerializer the serializer to add to the map of known serializers for this adapter
     */
    public abstract void addSerializer(T newSerializer);

    /**
     * Method that will return the appropriate serializer reference to render the
     * provided object <B>CLASS</B> (note, this is the CLASS and not any instantiated object).
     *
     * @param localClass the class to return the serializer for
     * @return the T value for the provided class (can be NULL if a serializer can not be found)
     */
    public abstract T getClassSerializer(Class localClass);

    /**
     * Method that will return the appropriate serializer reference to render a NULL
     * value for this protocol <B>CLASS</B> (note, this is the CLASS and not any instantiated object).
     *
     * @return the T value to use to serialize NULL objects/references (can never be NULL)
     */
    public abstract T getNullSerializer();

    /**
     * Method that will return the appropriate serializer reference to render ANY
     * object classes/reference for this protocol <B>CLASS</B> (note, this is the CLASS and not any instantiated object).
     * @return the T value to use to serialize generic object reference (can be NULL)
     */
    public abstract T getObjectSerializer();

    /**
     * Method that will return true if the underlying adapter is one that does not actually provides
     *  serialization/deserialization ... but rather intializes some state of the system for serialization/deserialization
     *  
     */
    public boolean isTaggingAdapter() {
        return false;
    }

    /**
     * Method that can be overriden to flag if this protocol is "read enabled" from a streaming perspective. Default is TRUE (indicating we can de-serialize data).
     * 
     * @return the readEnabled TRUE if we can de-serialize data, false if not
     */
    public boolean isReadEnabled() {
        return true;
    }

    /**
     * Interface definition that determines the calls necessary for the serialzation subsystem to serialize (and dereferenece) the object
     * 
     */
    public interface ProxySerializerAction {

        /**
         * Get the content we want serialized from the object passed to the SerializationManager
         */
        public Object getProxyData(Object serializationObject);

        /**
         * Create an object that the underlying SerializationManager will pass to the serializer thats going to use the data for serialziation
         */
        public Object createProxy(Object proxyData);

        /**
         * Method to return the underlying replcement class which we want to associate with the proxied class (being handled by this ProxySerializerAction)
         */
        public Class getProxyClass();
    }
}
