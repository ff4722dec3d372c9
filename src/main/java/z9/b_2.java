package z9;

// commonmark's Parsing.isEscapable under a shrunk name (commonmark isn't served): w(s, index) is true when
// s has an ASCII punctuation character at index, which a backslash may escape.
public final class b_2 {
   private static final String ESCAPABLE = "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~";

   private b_2() {
   }

   public static boolean w(CharSequence s, int index) {
      return index < s.length() && ESCAPABLE.indexOf(s.charAt(index)) >= 0;
   }

   // kotlinx-serialization's serializer lookup by Java type: with failOnMissing a missing serializer throws.
   public static kotlinx.serialization.KSerializer<Object> G(kotlinx.serialization.modules.SerializersModule module,
         java.lang.reflect.Type type, boolean failOnMissing) {
      return failOnMissing ? kotlinx.serialization.SerializersKt.serializer(module, type)
            : kotlinx.serialization.SerializersKt.serializerOrNull(module, type);
   }

   // The Kotlin class a Java type erases to.
   public static kotlin.reflect.KClass<?> y(java.lang.reflect.Type type) {
      if (type instanceof Class<?>) {
         return kotlin.jvm.JvmClassMappingKt.getKotlinClass((Class<?>) type);
      }
      if (type instanceof java.lang.reflect.ParameterizedType) {
         return y(((java.lang.reflect.ParameterizedType) type).getRawType());
      }
      if (type instanceof java.lang.reflect.WildcardType) {
         return y(((java.lang.reflect.WildcardType) type).getUpperBounds()[0]);
      }
      if (type instanceof java.lang.reflect.GenericArrayType) {
         return y(((java.lang.reflect.GenericArrayType) type).getGenericComponentType());
      }
      throw new IllegalArgumentException("typeToken should be an instance of Class<?>, GenericArray, ParametrizedType or WildcardType, but actual type is "
            + type + " " + (type == null ? null : type.getClass()));
   }

   // The flow buffered with capacity and onBufferOverflow and run in context.
   public static <T> kotlinx.coroutines.flow.Flow<T> t(kotlinx.coroutines.flow.Flow<T> flow, kotlin.coroutines.CoroutineContext context,
         int capacity, kotlinx.coroutines.channels.BufferOverflow onBufferOverflow) {
      kotlinx.coroutines.flow.Flow<T> buffered = capacity == -3 ? flow : kotlinx.coroutines.flow.FlowKt.buffer(flow, capacity, onBufferOverflow);
      return kotlinx.coroutines.flow.FlowKt.flowOn(buffered, context);
   }
}
