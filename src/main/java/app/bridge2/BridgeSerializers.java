package app.bridge2;

import com.cysanix.bridge.core.data.BridgeApiContentBlock;
import com.cysanix.bridge.core.data.BridgeApiDefaultContentBlock;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;

import reflect.KotlinClass;

import runtime.Lambda;
import runtime.Reflection;

import serialmodules.ModuleBuilder;
import serialmodules.SerialModule;

/**
 * Holds the serializers module that decodes polymorphic BridgeApiContentBlock values.
 */
public final class BridgeSerializers {

    public static final SerialModule serializersModule;

    static {
        ModuleBuilder builder = new ModuleBuilder();
        KotlinClass contentBlockClass = Reflection.kotlinClass(BridgeApiContentBlock.class);

        // No subclasses are registered; every content block goes through the default deserializer.
        ArrayList<Pair> subclasses = new ArrayList<>();
        DefaultContentBlockProvider defaultContentBlockProvider = DefaultContentBlockProvider.INSTANCE;
        // The list is empty, so this loop registers nothing; any pair added must hold a
        // KotlinClass first and its KSerializer second.
        for (Pair pair : subclasses) {
            ModuleBuilder.registerSubclass(
                builder,
                contentBlockClass,
                (KotlinClass) pair.getFirst(),
                (KSerializer) pair.getSecond()
            );
        }
        // With no subclasses registered, every content block, whatever its type name, decodes
        // through BridgeApiDefaultContentBlock's serializer.
        builder.registerDefaultDeserializer(contentBlockClass, defaultContentBlockProvider);

        serializersModule = new SerialModule(
            builder.contextualProviders,
            builder.polymorphicSerializers,
            builder.defaultSerializerProviders,
            builder.namedSerializers,
            builder.defaultDeserializerProviders
        );
    }

    public static final class DefaultContentBlockProvider extends Lambda implements Function1<String, KSerializer<? extends BridgeApiContentBlock>> {
        public static final DefaultContentBlockProvider INSTANCE = new DefaultContentBlockProvider();
        
        public DefaultContentBlockProvider() {
            super(1);
        }

        @Override
        public final KSerializer<? extends BridgeApiContentBlock> invoke(String str) {
            return BridgeApiDefaultContentBlock.Companion.serializer();
        }
    }

}
