/*
 * A mix of stateless helpers and callback implementations. Each named singleton in the companion
 * is a separate CommonUtils2 whose overridden methods act as a callback: reading cursor rows,
 * parsing a thread object from JSON, reporting a target SDK, or ignoring failures. The static side
 * covers several groups. resolveType enters resolveTypeVariable, which walks type hierarchies
 * through getGenericSupertype with a shared visited set. Other groups cover serializer lookup,
 * starting coroutine blocks and wrapping their results, Bundle and theme reads, CMAC block padding
 * and doubling, and posting image loads onto a view.
 */
package app.core

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import android.widget.ImageView
import android.widget.ProgressBar
import app.bridge.block.ImageBlockLoader
import ads.bridge.xg_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializerOrNull
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Arrays
import java.util.Objects

/**
 * One class implements all of these interfaces, so a single instance can serve any of them; which
 * override runs depends on the interface the caller holds it as.
 */
class CommonUtils2 : e6.f2_2, f3.u9_2, f3.c1_2, fa.f_2.a_2, g3.h_2, ka.i_2, o3.k_2.a_2, w8.a_2.a_3 {

    override fun a(): Any {
        return f3.k1_2()
    }

    /**
     * The cursor must sit before its first row, because moveToNext advances before each read. Each
     * row yields one built element, and an empty cursor gives an empty list. Column 1 is read as a
     * string, column 2 as an int mapped through r3.a_2.b, and column 3 as Base64 text.
     */
    override fun apply(value: Any?): Any {
        val cursor = value as Cursor
        val encoding: g3.b_2 = o3.k_2.n
        val list = ArrayList<Any?>()
        while (cursor.moveToNext()) {
            val builder = j3.i_2.a()
            builder.a(cursor.getString(1))
            val priority: g3.d_2 = r3.a_2.b(cursor.getInt(2))
            val contextBuilder = builder as j3.b_2.a_2
            contextBuilder.c = priority
            val extras = cursor.getString(3)
            // A null column stays null rather than decoding to an empty array; flag 0 is
            // Base64.DEFAULT.
            contextBuilder.b = if (extras == null) null else Base64.decode(extras, 0)
            list.add(contextBuilder.b())
        }
        return list
    }

    override fun b(): Any {
        val flag: e6.g2_2<Long> = e6.i2_2.b
        return d8_2.k.b().h().toInt()
    }

    /**
     * Reads one JSON object with keys in any order. Unknown keys are skipped with skipValue, so
     * the reader stays positioned on the next name. A missing key simply leaves that builder field
     * unset.
     */
    @Throws(IOException::class)
    override fun c(reader: JsonReader): Any {
        val transform: i9.d_2 = w8.a_2.a
        val builder = v8.p.b_2()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            when (name) {
                "frames" -> builder.c = w8.a_2.a(reader, q5.b_2.v)
                "name" -> {
                    val threadName = reader.nextString()
                    // A JSON string value can't be null here, but an explicit null token makes
                    // nextString throw before this check runs.
                    Objects.requireNonNull(threadName, "Null name")
                    builder.a = threadName
                }
                "importance" -> builder.b = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return builder.a()
    }

    override fun a(value: Any?) {
        (value as xg_2).K()
    }

    /**
     * Returns the target SDK as a decimal string such as "33", or an empty string when the context
     * has no application info.
     */
    override fun d(value: Any?): String {
        val applicationInfo = (value as Context).applicationInfo
        return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
    }

    // Nothing to do on failure.
    override fun e(e: Exception) {}

    override fun f(): Any {
        return ka.h_2<Any?, Any?>()
    }

    companion object {
        /**
         * Shared, mutable and nullable; nothing in this class assigns it.
         */
        @JvmField
        var cached: z.b_2? = null

        @JvmField
        val commonUtils0 = CommonUtils0()

        @JvmField
        val commonUtils1 = CommonUtils1()

        @JvmField
        val FLAG_SUPPLIER = CommonUtils2()

        /**
         * Zero-length array handed to f3.t3_2 as the lower bounds when a wildcard keeps only upper
         * bounds.
         */
        @JvmField
        val EMPTY_TYPE_ARRAY = arrayOf<Type>()

        @JvmField
        val FACTORY = CommonUtils2()

        @JvmField
        val CALLBACK = CommonUtils2()

        @JvmField
        val TARGET_SDK_READER = CommonUtils2()

        @JvmField
        val FAILURE_LISTENER = CommonUtils2()

        /**
         * Two distinct marker objects, each labelled by its name string; compare them by identity.
         */
        @JvmField
        val NONE = tg.t_2("NONE")

        @JvmField
        val PENDING = tg.t_2("PENDING")

        @JvmField
        val CONSTRUCTOR = CommonUtils2()

        @JvmField
        val CURSOR_READER = CommonUtils2()

        @JvmField
        val THREAD_PARSER = CommonUtils2()

        @JvmField
        val INSTANCE = CommonUtils2()

        /**
         * Tries three sources in order: the class's own generated serializer, then the built-in
         * map bh.a1_2.a, then the module's contextual serializer for the class and its type
         * arguments. The first non-null result wins, and null comes back only when all three miss.
         */
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        @JvmStatic
        fun serializerForClass(module: x4.f_2, kClass: lg.b_2<*>, typeArgs: List<*>): KSerializer<*>? {
            var serializer: KSerializer<*>? = kClass.serializerOrNull()
            if (serializer == null) {
                val builtins = bh.a1_2.a
                serializer = bh.a1_2.a[kClass]
            }
            return serializer ?: module.getContextual(kClass, typeArgs as List<KSerializer<*>>)
        }

        /**
         * Same lookup as serializerOrNull but with the flag set to true. A null result becomes an
         * error naming the class from z9.b_2.y.
         */
        @JvmStatic
        fun serializerOrThrow(module: x4.f_2, type: Type): KSerializer<*> {
            return z9.b_2.G(module, type, true)
                ?: throw yg.i_2("Serializer for class '" + z9.b_2.y(type).simpleName + "' is not found.\nMark the class as @Serializable or provide the serializer explicitly.")
        }

        /**
         * Runs the block directly on the caller's thread. An exception resumes completion with a
         * failure instead of propagating. A suspended result returns without resuming, since the
         * block will resume completion itself later. Any other value resumes completion with
         * success.
         */
        @JvmStatic
        fun startCoroutineSafely(block: Function2<Any?, yf.d_2<Any?>, Any?>, receiver: Any?, completion: yf.d_2<Any?>) {
            val result = try {
                block.invoke(receiver, completion)
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                return
            }
            if (result === zf.a_2.COROUTINE_SUSPENDED) {
                return
            }
            completion.resumeWith(Result.success(result))
        }

        /**
         * Replaces type variables in toResolve with the actual arguments that context supplies.
         * For example, with context ArrayList<String> and toResolve List's E, getGenericSupertype
         * yields List<E> in ArrayList's terms, and E then resolves to String. Unchanged parts are
         * returned as the same instances, and callers detect "nothing resolved" with identity
         * checks.
         */
        @JvmStatic
        fun resolveTypeVariable(context: Type?, contextRawType: Class<*>, toResolve: Type?, visited: MutableCollection<TypeVariable<*>>): Type? {
            var toResolve = toResolve
            while (true) {
                if (toResolve is TypeVariable<*>) {
                    val typeVariable: TypeVariable<*> = toResolve
                    // A variable already seen is returned as is, which stops endless loops on
                    // self-referential bounds such as T extends Comparable<T>.
                    if (visited.contains(typeVariable)) {
                        return toResolve
                    }
                    visited.add(typeVariable)
                    // Variables declared by a method or constructor have no class to look up and
                    // stay unresolved.
                    val declaredByRaw = typeVariable.genericDeclaration as? Class<*>
                    toResolve = typeVariable
                    if (declaredByRaw != null) {
                        val declaringType = getGenericSupertype(context, contextRawType, declaredByRaw)
                        if (declaringType is ParameterizedType) {
                            // The variable's position in the declaring class's parameter list
                            // picks the matching actual argument; for Map<K, V>, V has index 1.
                            val index = declaredByRaw.typeParameters.indexOfFirst { typeVariable == it }
                            if (index == -1) {
                                throw NoSuchElementException()
                            }
                            toResolve = declaringType.actualTypeArguments[index]
                        }
                    }
                    if (toResolve === typeVariable) {
                        return toResolve
                    }
                    // The resolved argument may itself be another type variable, so the loop
                    // resolves again instead of returning.
                    continue
                }
                if (toResolve is Class<*> && toResolve.isArray) {
                    val componentType = toResolve.componentType
                    val newComponentType = resolveTypeVariable(context, contextRawType, componentType, visited)
                    return if (componentType === newComponentType) toResolve else f3.q3_2(newComponentType)
                }
                if (toResolve is GenericArrayType) {
                    val componentType = toResolve.genericComponentType
                    val newComponentType = resolveTypeVariable(context, contextRawType, componentType, visited)
                    return if (componentType === newComponentType) toResolve else f3.q3_2(newComponentType)
                }
                if (toResolve is ParameterizedType) {
                    val ownerType = toResolve.ownerType
                    val newOwnerType = resolveTypeVariable(context, contextRawType, ownerType, visited)
                    // Arguments are copied only once a change is found while the owner is
                    // unchanged, so an unchanged type is returned as itself.
                    var changed = newOwnerType !== ownerType
                    var args = toResolve.actualTypeArguments
                    for (i in args.indices) {
                        val resolvedArg = resolveTypeVariable(context, contextRawType, args[i], visited)
                        if (resolvedArg !== args[i]) {
                            if (!changed) {
                                args = args.clone()
                            }
                            args[i] = resolvedArg
                            changed = true
                        }
                    }
                    return if (changed) f3.r3_2(newOwnerType, toResolve.rawType, args) else toResolve
                }
                if (toResolve is WildcardType) {
                    val lowerBounds = toResolve.lowerBounds
                    val upperBounds = toResolve.upperBounds
                    // A wildcard has either one lower bound (? super X) or one upper bound; only
                    // the bound that changed rebuilds the wildcard. A resolved bound that is
                    // itself a wildcard contributes its own bounds rather than nesting wildcards.
                    if (lowerBounds.size == 1) {
                        val lowerBound = resolveTypeVariable(context, contextRawType, lowerBounds[0], visited)
                        if (lowerBound !== lowerBounds[0]) {
                            val bounds = if (lowerBound is WildcardType) lowerBound.lowerBounds else arrayOf<Type?>(lowerBound)
                            return f3.t3_2(arrayOf<Type>(Any::class.java), bounds)
                        }
                    } else if (upperBounds.size == 1) {
                        val upperBound = resolveTypeVariable(context, contextRawType, upperBounds[0], visited)
                        if (upperBound !== upperBounds[0]) {
                            val bounds = if (upperBound is WildcardType) upperBound.upperBounds else arrayOf<Type?>(upperBound)
                            return f3.t3_2(bounds, EMPTY_TYPE_ARRAY)
                        }
                    }
                }
                return toResolve
            }
        }

        @JvmStatic
        fun unwrapResult(state: Any?): Any? {
            // An og.t_2 wrapper is unwrapped through androidx.activity.l_2.n using its a field;
            // every other value passes through unchanged.
            return if (state is og.t_2) androidx.activity.l_2.n(state.a) else state
        }

        @JvmStatic
        fun serializerOrNull(module: x4.f_2, type: Type): KSerializer<*>? {
            return z9.b_2.G(module, type, false)
        }

        /**
         * Runs block with the coroutine as its second argument. Exceptions are wrapped in og.t_2
         * so that they reach coroutine.U the same way a value does. An n3_2.q state reports
         * suspension, and an og.t_2 state rethrows its stored throwable. Any other state is passed
         * to n3_2.o for the return value.
         */
        @JvmStatic
        fun runInContext(coroutine: tg.r_2<*>, receiver: Any?, block: Function2<Any?, tg.r_2<*>, Any?>): Any? {
            val result = try {
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                og.t_2(e)
            }
            if (result === zf.a_2.COROUTINE_SUSPENDED) {
                return zf.a_2.COROUTINE_SUSPENDED
            }
            val state = coroutine.U(result)
            if (state === n3_2.q) {
                return zf.a_2.COROUTINE_SUSPENDED
            }
            if (state is og.t_2) {
                throw state.a
            }
            return n3_2.o(state)
        }

        /**
         * A null subclass name means no discriminator was present. Both messages end with the base
         * class name for context.
         */
        @JvmStatic
        fun throwSerializationError(subClassName: String?, baseClass: lg.b_2<*>): Nothing {
            val scope = "in the scope of '" + baseClass.simpleName + "'"
            throw yg.i_2(
                if (subClassName == null)
                    "Class discriminator was missing and no default polymorphic serializers were registered " + scope
                else
                    "Class '" + subClassName + "' is not registered for polymorphic serialization " + scope +
                        ".\nMark the base class as 'sealed' or register the serializer explicitly."
            )
        }

        /**
         * When uf.f_2.a finds no exception, the value is returned, or paired with onCancellation
         * in og.u_2 if a handler is given. Otherwise the exception is wrapped in og.t_2.
         */
        @JvmStatic
        fun wrapResult(result: Any?, onCancellation: Function1<*, *>?): Any? {
            val exception = uf.f_2.a(result)
            return if (exception == null) {
                if (onCancellation != null) og.u_2(result, onCancellation) else result
            } else {
                og.t_2(exception)
            }
        }

        /**
         * Null elements add 0, and Int overflow wraps. Addition ignores iteration order, so {1, 2}
         * and {2, 1} of Integers both give 3, matching the sum rule of Set.hashCode.
         */
        @JvmStatic
        fun sumHashCodes(set: Set<*>): Int {
            var hash = 0
            for (element in set) {
                hash += element?.hashCode() ?: 0
            }
            return hash
        }

        /**
         * Always writes under the key "value". Double and Long keep their types; anything else,
         * such as an Int 5, is stored as the string "5".
         */
        @JvmStatic
        fun putValue(bundle: Bundle, value: Any) {
            if (value is Double) {
                bundle.putDouble("value", value)
                return
            }
            if (value is Long) {
                bundle.putLong("value", value)
                return
            }
            bundle.putString("value", value.toString())
        }

        /**
         * A missing key or a stored null returns defaultValue. isAssignableFrom accepts subclasses
         * of expectedClass, so a Long passes for Number but throws for String.
         */
        @JvmStatic
        fun getBundleValue(bundle: Bundle, key: String, expectedClass: Class<*>, defaultValue: Any?): Any? {
            val value = bundle.get(key) ?: return defaultValue
            if (!expectedClass.isAssignableFrom(value.javaClass)) {
                throw IllegalStateException(
                    String.format(
                        "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                        key, expectedClass.canonicalName, value.javaClass.canonicalName
                    )
                )
            }
            return value
        }

        /**
         * Rebuilds each kind of type through the f3 constructors so later equality checks compare
         * structurally. Array classes are rebuilt from their canonicalized component type.
         */
        @JvmStatic
        fun canonicalize(type: Type?): Type? {
            if (type is Class<*>) {
                return if (type.isArray) f3.q3_2(canonicalize(type.componentType)) else type
            }
            if (type is ParameterizedType) {
                return f3.r3_2(type.ownerType, type.rawType, type.actualTypeArguments)
            }
            if (type is GenericArrayType) {
                return f3.q3_2(type.genericComponentType)
            }
            if (type is WildcardType) {
                return f3.t3_2(type.upperBounds, type.lowerBounds)
            }
            return type
        }

        /**
         * A type variable erases to Object, and a wildcard to its first upper bound. A generic
         * array such as List<String>[] becomes List[]; its class is taken from a zero-length
         * instance. A null type reaches the exception and is reported as "null".
         */
        @JvmStatic
        fun getRawClass(type: Type?): Class<*> {
            if (type is Class<*>) {
                return type
            }
            if (type is ParameterizedType) {
                val rawType = type.rawType
                i8.a_2.l(rawType is Class<*>)
                return rawType as Class<*>
            }
            if (type is GenericArrayType) {
                return java.lang.reflect.Array.newInstance(getRawClass(type.genericComponentType), 0).javaClass
            }
            if (type is TypeVariable<*>) {
                return Any::class.java
            }
            if (type !is WildcardType) {
                val className = if (type == null) "null" else type.javaClass.name
                throw IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <$type> is of type $className")
            }
            return getRawClass(type.upperBounds[0])
        }

        // Pads a partial block with 0x80 followed by zeros.
        @JvmStatic
        fun padForCmac(x: ByteArray): ByteArray {
            if (x.size >= 16) {
                throw IllegalArgumentException("x must be smaller than a block.")
            }
            val padded = Arrays.copyOf(x, 16)
            // -128 is the byte 0x80. For a 5-byte input, index 5 gets 0x80 and indices 6 to 15
            // stay zero. An empty input gives 0x80 followed by 15 zeros.
            padded[x.size] = -128
            return padded
        }

        /**
         * Structural equality for reflection types. Class compares by equals, and parameterized
         * types need equal owners (both null counts), raw types and arguments. Type variables
         * match when they share a declaration and name.
         */
        @JvmStatic
        fun typesEqual(a: Type?, b: Type?): Boolean {
            if (a === b) {
                return true
            }
            if (a is Class<*>) {
                return a == b
            }
            if (a is ParameterizedType) {
                if (b !is ParameterizedType) {
                    return false
                }
                val aOwnerType = a.ownerType
                val bOwnerType = b.ownerType
                return (aOwnerType === bOwnerType || aOwnerType != null && aOwnerType == bOwnerType) &&
                    a.rawType == b.rawType &&
                    Arrays.equals(a.actualTypeArguments, b.actualTypeArguments)
            }
            if (a is GenericArrayType) {
                if (b !is GenericArrayType) {
                    return false
                }
                return typesEqual(a.genericComponentType, b.genericComponentType)
            }
            if (a is WildcardType) {
                if (b !is WildcardType) {
                    return false
                }
                return Arrays.equals(a.upperBounds, b.upperBounds) && Arrays.equals(a.lowerBounds, b.lowerBounds)
            }
            if (a is TypeVariable<*>) {
                if (b !is TypeVariable<*>) {
                    return false
                }
                if (a.genericDeclaration === b.genericDeclaration && a.name == b.name) {
                    return true
                }
            }
            return false
        }

        // Doubles a block in GF(2^128), reducing with 0x87.
        @JvmStatic
        fun gfDouble(value: ByteArray): ByteArray {
            if (value.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }
            val doubled = ByteArray(16)
            for (i in 0 until 16) {
                // Each byte is shifted left, and the top bit of the next byte is carried into its
                // low bit, so the 16 bytes shift as one big-endian 128-bit value.
                doubled[i] = (value[i].toInt() shl 1 and 0xfe).toByte()
                if (i < 15) {
                    doubled[i] = (doubled[i].toInt() or (value[i + 1].toInt() shr 7 and 1)).toByte()
                }
            }
            // value[0] is a signed byte, so shr 7 gives -1 when its top bit is set and 0
            // otherwise. The mask then yields 0x87 or 0, and the reduction is applied only when a
            // bit was shifted out.
            doubled[15] = (doubled[15].toInt() xor (value[0].toInt() shr 7 and 0x87)).toByte()
            return doubled
        }

        @JvmStatic
        fun typeName(type: Type): String {
            return if (type is Class<*>) type.name else type.toString()
        }

        /**
         * Finds how rawType refers to toResolve as a supertype, keeping its generic arguments.
         * With rawType ArrayList and toResolve List, it returns ArrayList's generic List<E> entry.
         * Interfaces are searched first, and the first assignable branch is followed. Superclasses
         * are then walked up to Object. If no route is found, the raw toResolve itself comes back.
         */
        @JvmStatic
        fun getGenericSupertype(context: Type?, rawType: Class<*>, toResolve: Class<*>): Type? {
            var rawType = rawType
            if (toResolve === rawType) {
                return context
            }
            if (toResolve.isInterface) {
                val interfaces = rawType.interfaces
                for (i in interfaces.indices) {
                    val candidate = interfaces[i]
                    if (candidate === toResolve) {
                        return rawType.genericInterfaces[i]
                    }
                    if (toResolve.isAssignableFrom(candidate)) {
                        return getGenericSupertype(rawType.genericInterfaces[i], interfaces[i], toResolve)
                    }
                }
            }
            if (!rawType.isInterface) {
                while (rawType !== Any::class.java) {
                    val superclass = rawType.superclass
                    if (superclass === toResolve) {
                        return rawType.genericSuperclass
                    }
                    if (toResolve.isAssignableFrom(superclass)) {
                        return getGenericSupertype(rawType.genericSuperclass, superclass, toResolve)
                    }
                    rawType = superclass
                }
            }
            return toResolve
        }

        @JvmStatic
        fun <T> buildChannel(flow: rg.b0_2<T>, context: yf.f_2, capacity: Int, onBufferOverflow: qg.d_2): rg.e_2<T> {
            // The flow is returned unchanged only when capacity is 0, 1 or -2 and overflow is
            // DROP_OLDEST. Any other pair, such as capacity 64, goes to z9.b_2.t.
            if (!(capacity >= 0 && capacity < 2) && capacity != -2 || onBufferOverflow != qg.d_2.DROP_OLDEST) {
                return z9.b_2.t(flow, context, capacity, onBufferOverflow)
            }
            return flow
        }

        /**
         * A wildcard context is replaced by its first upper bound before the lookup. The supertype
         * must be assignable from contextRawType; that check is passed to i8.a_2.l.
         */
        @JvmStatic
        fun resolveSupertype(context: Type, contextRawType: Class<*>, supertype: Class<*>): Type? {
            var context = context
            if (context is WildcardType) {
                context = context.upperBounds[0]
            }
            i8.a_2.l(supertype.isAssignableFrom(contextRawType))
            return resolveType(context, contextRawType, getGenericSupertype(context, contextRawType, supertype))
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Any> getJavaClass(kotlinClass: lg.b_2<T>): Class<T> {
            // Only class references backed by ClassBasedDeclarationContainer get through this
            // cast; any other implementation throws ClassCastException.
            return (kotlinClass as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass as Class<T>
        }

        /**
         * Primitive classes map to their box types, so Int::class gives Integer rather than int.
         * Non-primitive classes are returned as they are.
         */
        @JvmStatic
        fun getJavaObjectType(kotlinClass: lg.b_2<*>): Class<*> {
            var javaClass: Class<*> = (kotlinClass as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
            if (!javaClass.isPrimitive) {
                return javaClass
            }
            when (javaClass.name) {
                "double" -> javaClass = java.lang.Double::class.java
                "int" -> javaClass = java.lang.Integer::class.java
                "byte" -> javaClass = java.lang.Byte::class.java
                "char" -> javaClass = java.lang.Character::class.java
                "long" -> javaClass = java.lang.Long::class.java
                "void" -> javaClass = java.lang.Void::class.java
                "boolean" -> javaClass = java.lang.Boolean::class.java
                "float" -> javaClass = java.lang.Float::class.java
                "short" -> javaClass = java.lang.Short::class.java
            }
            return javaClass
        }

        @JvmStatic
        fun getKotlinClass(jClass: Class<*>): lg.b_2<*> {
            return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass)
        }

        @JvmStatic
        fun getDescriptor(json: ch.a_2): dh.g_2 {
            return json.descriptor
        }

        @JvmStatic
        fun getThemeDimension(context: Context, attrRes: Int, defaultValue: Float): Float {
            // The array must be read before recycle; once recycled it can't be used. defaultValue
            // is returned when the theme does not set the attribute.
            val attributes = context.theme.obtainStyledAttributes(intArrayOf(attrRes))
            val dimension = attributes.getDimension(0, defaultValue)
            attributes.recycle()
            return dimension
        }

        @JvmStatic
        fun getThemeColor(context: Context, attrRes: Int, defaultColor: Int): Int {
            // Same pattern as getThemeDimension: read index 0 of the single requested attribute,
            // then recycle.
            val attributes = context.theme.obtainStyledAttributes(intArrayOf(attrRes))
            val color = attributes.getColor(0, defaultColor)
            attributes.recycle()
            return color
        }


        // PollViewHelper calls getThemeColor under this name (imported there as UiHelpers).
        @JvmStatic
        fun resolveColor(context: Context, attrRes: Int, defaultColor: Int): Int = getThemeColor(context, attrRes, defaultColor)
        /**
         * Returns null when the custom block can't be parsed, when it lacks "a", or when "a" has
         * no preview key. Only a nested "a" object holding that key yields a value.
         */
        @JvmStatic
        fun getPreviewId(payload: JSONObject): String? {
            var previewId: String? = null
            val customJson: JSONObject
            try {
                customJson = com.onesignal.c0.b(payload)
            } catch (e: JSONException) {
                return previewId
            }
            if (!customJson.has("a")) {
                return null
            }
            val additionalData = customJson.optJSONObject("a")
            if (additionalData != null && additionalData.has("os_in_app_message_preview_id")) {
                previewId = additionalData.optString("os_in_app_message_preview_id")
            }
            return previewId
        }

        @JvmStatic
        fun resolveType(context: Type?, contextRawType: Class<*>, toResolve: Type?): Type? {
            // Each call starts with an empty visited set, so cycle detection never carries over
            // between separate resolutions.
            return resolveTypeVariable(context, contextRawType, toResolve, HashSet())
        }

        @JvmStatic
        fun checkNotPrimitive(type: Type?) {
            // The condition holds for any non-Class type and for non-primitive classes; only a
            // primitive Class makes it false.
            i8.a_2.l(type !is Class<*> || !type.isPrimitive)
        }

        @JvmStatic
        fun loadImage(
            imageUrl: String,
            imageView: ImageView,
            progress: ProgressBar? = null,
            onImageLoaded: Function1<*, *>? = null,
            onImageError: Function0<*>? = null,
            dimImageViewBackground: Boolean = true
        ) {
            // Posting defers the load to the view's message queue on the UI thread, which runs
            // after the current frame's work. imageView is passed both as the target and as a
            // separate argument. By default there is no progress bar and no callbacks, and the
            // background is dimmed.
            imageView.post(ImageBlockLoader(imageUrl, imageView, progress, imageView, dimImageViewBackground, onImageLoaded, onImageError))
        }
    }
}
