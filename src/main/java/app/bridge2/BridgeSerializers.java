/*
 * Builds, once during class initialisation, a kotlinx.serialization module for polymorphic
 * BridgeApiContentBlock values. The registration loop runs over an empty list, so the module holds
 * no named subclasses. Every class discriminator therefore reaches the default deserializer
 * provider, which answers with the serializer of BridgeApiDefaultContentBlock.
 */
package app.bridge2;

import com.cysanix.bridge.core.data.BridgeApiContentBlock;
import com.cysanix.bridge.core.data.BridgeApiDefaultContentBlock;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuilder;

public final class BridgeSerializers {

    /**
     * Assigned exactly once in the static block, so every reader shares the same module instance.
     */
    public static final SerializersModule serializersModule;

    static {
        SerializersModuleBuilder builder = new SerializersModuleBuilder();
        KClass<BridgeApiContentBlock> contentBlockClass = Reflection.getOrCreateKotlinClass(BridgeApiContentBlock.class);

        // No subclasses are registered; every content block goes through the default deserializer.
        ArrayList<Pair> subclasses = new ArrayList<>();
        DefaultContentBlockProvider defaultContentBlockProvider = DefaultContentBlockProvider.INSTANCE;
        // The list is empty, so this loop registers nothing; any pair added must hold a
        // KClass first and its KSerializer second.
        for (Pair pair : subclasses) {
            builder.polymorphic(
                contentBlockClass,
                (KClass) pair.getFirst(),
                (KSerializer) pair.getSecond()
            );
        }
        // Without this fallback, a discriminator that matches no registered subclass would fail to
        // deserialize; here every such name decodes as the default block.
        builder.polymorphicDefaultDeserializer(contentBlockClass, defaultContentBlockProvider);

        serializersModule = builder.build();
    }

    /**
     * The provider ignores the discriminator string it is given, which may be any name or none,
     * and always returns the same default serializer.
     */
    public static final class DefaultContentBlockProvider extends Lambda<KSerializer<? extends BridgeApiContentBlock>> implements Function1<String, KSerializer<? extends BridgeApiContentBlock>> {
        public static final DefaultContentBlockProvider INSTANCE = new DefaultContentBlockProvider();
        
        public DefaultContentBlockProvider() {
            // The 1 is the lambda's arity, matching the single String argument of invoke.
            super(1);
        }

        @Override
        public final KSerializer<? extends BridgeApiContentBlock> invoke(String str) {
            return BridgeApiDefaultContentBlock.Companion.serializer();
        }
    }

}
