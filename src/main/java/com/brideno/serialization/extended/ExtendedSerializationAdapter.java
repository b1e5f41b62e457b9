/*
 * Keeps the registry of serializers that turns any value into a stream of short-id-tagged records
 * and back. Each registered serializer gets an index in serializerList, used as the id written
 * before its data, and an entry in serializerMap keyed by the class it handles. Writing picks a
 * serializer for the value and lets it write its id and body; reading takes the next short, looks
 * the serializer up by index and lets it read the body. List, map, array and proxy serializers
 * call back into internalWriteData and internalReadData for nested values, so a whole object graph
 * becomes one flat sequence of records.
 */
package com.brideno.serialization.extended;

import com.brideno.serialization.SerializationAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ExtendedSerializationAdapter extends SerializationAdapter<ExtendedSerializer>{

	// Maps the handled class to its serializer; NullSerializer is stored under the null key, which
	// HashMap allows.
	private HashMap<Class, ExtendedSerializer> serializerMap = null;
	// Indexed by id, so the position of each serializer here is exactly the short written on the
	// wire.
	private List<ExtendedSerializer> serializerList = new ArrayList<ExtendedSerializer>(100);
	// Next id to hand out; it only grows when a class is registered for the first time.
	private short serializerCounter = 0;

	public ExtendedSerializationAdapter(byte adapterId) {
		super(adapterId);

		serializerMap = new HashMap<Class, ExtendedSerializer>(20);

		//RESERVED SIDS
		addSerializer(new ObjectSerializer());
		// Registered first into an empty registry, ObjectSerializer, NullSerializer and
		// ProxySerializer take ids 0, 1 and 2, which getObjectSerializer, getNullSerializer and
		// getProxySerializer read by index, so their order must not change.
		addSerializer(new NullSerializer());
		addSerializer(new ProxySerializer());


		//BASE CLASSES
		addSerializer(new StringSerializer());
		// Later ids follow registration order, so inserting or moving a registration before the
		// end shifts the id of every later type and breaks reading data written earlier.
		addSerializer(new BooleanSerializer());
		addSerializer(new ColorSerializer());

		//NUMBER BASED
		addSerializer(new ShortSerializer());
		addSerializer(new IntegerSerializer());
		addSerializer(new LongSerializer());
		addSerializer(new FloatSerializer());
		addSerializer(new DoubleSerializer());
		addSerializer(new BigIntegerSerializer());
		addSerializer(new BigDecimalSerializer());
		addSerializer(new ByteSerializer());

		//DATE Stuff
		addSerializer(new DateSerializer());
		addSerializer(new SQLDateSerializer());
		addSerializer(new TimestampSerializer());

		//COLLECTION CLASSES

		//MAPS
		addSerializer(new HashMapSerializer());
		addSerializer(new LinkedHashMapSerializer());

		//LISTS
		addSerializer(new ArrayListSerializer());
		addSerializer(new LinkedListSerializer());
		addSerializer(new VectorSerializer());

		//ARRAYS
		addSerializer(new ObjectArraySerializer());
		addSerializer(new TypedObjectArraySerializer());
		

		//FALLBACKS
		addSerializer(new ReflectionSerializer());

		//ARRAYS

		addSerializer(new ByteArraySerializer());
		
		//CUSTOM MAPS

		addCustomMapping(Object[].class, serializerMap.get(TypedObjectArraySerializer.class));

		//Any debug
		
		try {
			// When the property names a loadable class, a DebugSerializer for it replaces that
			// class's serializer while keeping its id; any exception here is ignored so
			// construction still completes.
			if(System.getProperty(DebugSerializer.DEBUG_SERIALIZER_CLASS) != null){
				Class debugClass = Class.forName(System.getProperty(DebugSerializer.DEBUG_SERIALIZER_CLASS));
				if(debugClass != null){
					addSerializer(new DebugSerializer(debugClass));
				} 
			}
		}catch(Exception e){}



	}


	// Lookup by wire id; an id past the last registered index throws IndexOutOfBoundsException.
	public ExtendedSerializer getSerializer(short serializerId){
		return serializerList.get(serializerId);
	}

	public ExtendedSerializer getSerializer(Short serializerId){
		return serializerList.get(serializerId);
	}

	// Exact-class lookup only; a subclass of a registered class is not found here.
	public ExtendedSerializer getClassSerializer(Class currentClass){
		return serializerMap.get(currentClass);
	}

	@Override
	protected void _writeData(Object writeValue, OutputStream outputStream) throws IOException {

		//OBJECT Marker is for the entire object thus the underlying class not the serializer used

		outputStream.write(getId() + 65);
		// A marker byte of adapter id plus 65 goes first, raw on the stream (id 1 gives 66); the
		// ObjectOutputStream, which writes its own header, is opened after it.
		ObjectOutputStream objectStream = new ObjectOutputStream(outputStream);
		internalWriteData(writeValue, objectStream);
		// flush pushes buffered block data to the underlying stream; without it the tail of the
		// record may never reach outputStream.
		objectStream.flush();
	}

	@Override
	protected Object _readData(InputStream inputStream) throws IOException, ClassNotFoundException {
		// ObjectInputStream reads and checks the header that the ObjectOutputStream wrote on the
		// write side.
		ObjectInputStream objectStream = new ObjectInputStream(inputStream);
		return internalReadData(objectStream);
	}



	// Entry point for top-level and nested values alike; the chosen serializer's writeData writes
	// the id and then the body.
	protected void internalWriteData(Object writeValue, ObjectOutput objectStream) throws IOException {

		getSerializer(writeValue).writeData(writeValue, objectStream);

	}

	protected Object internalReadData(ObjectInput objectStream) throws IOException,ClassNotFoundException {

		// The id is consumed here, which is why ExtendedSerializer.readData reads only the body.
		return getSerializer(objectStream.readShort()).readData(objectStream);
	}

	@Override
	public final void addSerializer(ExtendedSerializer serializerDefinition) {

		//REGISTER INDEXED
		serializerDefinition.setAdapter(this);
		// A serializer already in the list, by equals, keeps its id and is not registered twice;
		// setAdapter still runs for it.
		if(!serializerList.contains(serializerDefinition)){

			// put returns the serializer previously registered for the same class, which decides
			// between a new id and an override.
			ExtendedSerializer existingSerializer = serializerMap.put(serializerDefinition.getUnderlyingClass(), serializerDefinition);

			if(existingSerializer == null){
				//NEW SERIALIZER

				serializerList.add(serializerDefinition);
				// Post-increment: the first new serializer gets 0 and the counter then points at
				// the next free list slot.
				serializerDefinition.setUnderlyingId(serializerCounter++);
			}else{
				//OVERRIDE

				//MAP TO EXISTING ID, so reads use the new serializer as well
				serializerDefinition.setUnderlyingId(existingSerializer.getUnderlyingId());
				// The old serializer drops out of the list, so data written with this id is now
				// read by the new one.
				serializerList.set(existingSerializer.getUnderlyingId(), serializerDefinition);
			}
		}

		if(serializerDefinition.getUnderlyingId() < 0){
			localLogger.warn("Registered " + serializerDefinition.getClass().getName() + " with no underlying ID");
		}

	}


	@Override
	public ExtendedSerializer getNullSerializer() {
		return serializerList.get(1);
	}


	@Override
	public ExtendedSerializer getObjectSerializer() {
		return serializerList.get(0);
	}


	@Override
	protected ExtendedSerializer getProxySerializer() {
		return serializerList.get(2);
	}


}
