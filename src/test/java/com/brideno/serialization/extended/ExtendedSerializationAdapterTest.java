package com.brideno.serialization.extended;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.brideno.serialization.SerializationAdapter;
import com.brideno.serialization.SerializationManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class ExtendedSerializationAdapterTest {

    private final SerializationManager manager = SerializationManager.instance();

    public static class Mapped {
        private String name = "mapped";
        private Object payload = 3;
    }

    public static class NoDefault {
        private String name;

        public NoDefault(String name) {
            this.name = name;
        }
    }

    public static class Boxed {
        private String value = "boxed";
    }

    private ExtendedSerializationAdapter fresh() {
        return (ExtendedSerializationAdapter) manager.createAdapter(SerializationManager.EXTENDED_SERIALIZATION);
    }

    private Object read(ExtendedSerializationAdapter adapter, byte[] bytes) throws Exception {
        return adapter.readData(new ByteArrayInputStream(bytes, 1, bytes.length - 1));
    }

    @Test
    void reflectionReadsBackOnlyWhatItCanRebuild() throws Exception {
        ExtendedSerializationAdapter adapter = fresh();
        ExtendedSerializer reflection = adapter.getClassSerializer(ReflectionSerializer.class);
        adapter.addCustomMapping(Mapped.class, reflection);
        adapter.addCustomMapping(NoDefault.class, reflection);
        byte[] bytes = manager.toByteArray(adapter, new Mapped(), 0);
        assertEquals("mapped", ((Mapped) read(adapter, bytes)).name);

        assertThrows(IOException.class, () -> read(fresh(), bytes));
        byte[] list = manager.toByteArray(adapter, new ArrayList<>(List.of(new NoDefault("x"), "after")), 0);
        assertThrows(IOException.class, () -> read(adapter, list));
        Mapped unwritable = new Mapped();
        unwritable.payload = new Object();
        assertThrows(IOException.class, () -> manager.writeData(adapter, unwritable, new ByteArrayOutputStream(), 0));
    }

    @Test
    void laterAndMoreSpecificSerializersWin() throws Exception {
        ExtendedSerializationAdapter adapter = fresh();
        adapter.addSerializer(new DebugSerializer(Date.class));
        assertEquals(new Date(77), read(adapter, manager.toByteArray(adapter, new Date(77), 0)));

        List<Class> chain = List.of(Throwable.class, Exception.class, RuntimeException.class,
                IllegalArgumentException.class, NumberFormatException.class);
        chain.forEach(type -> adapter.addCustomMapping(type, new DebugSerializer(type)));
        for (Class type : chain) {
            assertEquals(type, adapter.getSerializer(type.getDeclaredConstructor().newInstance()).getUnderlyingClass());
        }
    }

    @Test
    void proxyReadsStayInStepWithTheStream() throws Exception {
        ExtendedSerializationAdapter writer = fresh();
        writer.registerProxyAction(Boxed.class, new SerializationAdapter.ProxySerializerAction() {
            public Object getProxyData(Object boxed) {
                return ((Boxed) boxed).value;
            }

            public Object createProxy(Object value) {
                return new Boxed();
            }

            public Class getProxyClass() {
                return Boxed.class;
            }
        });
        byte[] bytes = manager.toByteArray(writer, new ArrayList<>(List.of(new Boxed(), "after")), 0);
        assertEquals(Arrays.asList(null, "after"), read(fresh(), bytes));

        byte[] unknown = new String(bytes, StandardCharsets.ISO_8859_1).replace("$Boxed", "$Boxes")
                .getBytes(StandardCharsets.ISO_8859_1);
        assertThrows(ClassNotFoundException.class, () -> read(writer, unknown));
    }
}
