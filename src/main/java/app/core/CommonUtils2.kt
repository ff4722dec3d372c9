package app.core

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import android.widget.ImageView
import android.widget.ProgressBar
import app.bridge.block.ImageBlockLoader
import kotlinx.serialization.KSerializer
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

// Copied library members that no app caller uses are in CommonUtils2Residue.kt (not built).
class CommonUtils2 {

    companion object {
        @JvmField
        val FLAG_SUPPLIER = CommonUtils2()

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

        @JvmField
        val CONSTRUCTOR = CommonUtils2()

        @JvmField
        val CURSOR_READER = CommonUtils2()

        @JvmField
        val THREAD_PARSER = CommonUtils2()

        @JvmField
        val INSTANCE = CommonUtils2()

        @JvmStatic
        fun sumHashCodes(set: Set<*>): Int {
            var hash = 0
            // Null elements add 0, and the sum may overflow and wrap. The result does not depend
            // on iteration order.
            for (element in set) {
                hash += element?.hashCode() ?: 0
            }
            return hash
        }

        @JvmStatic
        fun putValue(bundle: Bundle, value: Any) {
            // Only Double and Long keep their type. Any other value, including Int or Float, is
            // stored as its toString() under "value", so 5 becomes "5".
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

        @JvmStatic
        fun getBundleValue(bundle: Bundle, key: String, expectedClass: Class<*>, defaultValue: Any?): Any? {
            // A missing key or a null value yields defaultValue. Subclasses of expectedClass are
            // accepted.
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

        // Pads a partial block with 0x80 followed by zeros.
        @JvmStatic
        fun padForCmac(x: ByteArray): ByteArray {
            // Only inputs shorter than a block are accepted. An empty input becomes 0x80 followed
            // by 15 zero bytes.
            if (x.size >= 16) {
                throw IllegalArgumentException("x must be smaller than a block.")
            }
            val padded = Arrays.copyOf(x, 16)
            // -128 is the signed byte 0x80. Example: 3 input bytes give those 3 bytes, then 0x80,
            // then 12 zeros.
            padded[x.size] = -128
            return padded
        }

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
                // Owner types are compared null-safely. Top-level types have a null owner on both
                // sides.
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
                // Two type variables are equal only when they have the same declaration and the
                // same name.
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
                // toInt() sign-extends negative bytes, so the mask 0xfe drops the extended bits
                // and the bit shifted out of the top.
                doubled[i] = (value[i].toInt() shl 1 and 0xfe).toByte()
                if (i < 15) {
                    // The top bit of the next byte becomes the lowest bit of this one. With a
                    // signed byte, shr 7 gives -1 or 0, and "and 1" turns that into 1 or 0.
                    doubled[i] = (doubled[i].toInt() or (value[i + 1].toInt() shr 7 and 1)).toByte()
                }
            }
            // value[0] is signed, so shr 7 gives all ones when its top bit is set and 0 otherwise.
            // The mask then yields either 0x87 or 0, with no branch.
            doubled[15] = (doubled[15].toInt() xor (value[0].toInt() shr 7 and 0x87)).toByte()
            return doubled
        }

        @JvmStatic
        fun typeName(type: Type): String {
            return if (type is Class<*>) type.name else type.toString()
        }

        @JvmStatic
        fun getGenericSupertype(context: Type?, rawType: Class<*>, toResolve: Class<*>): Type? {
            var rawType = rawType
            // The index of each raw interface matches its entry in genericInterfaces.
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
            // Walks superclasses toward Object. For an interface rawType only the interface search
            // above applies.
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
            // When no generic path is found, the raw class itself is returned.
            return toResolve
        }

        @JvmStatic
        fun getThemeDimension(context: Context, attrRes: Int, defaultValue: Float): Float {
            val attributes = context.theme.obtainStyledAttributes(intArrayOf(attrRes))
            return attributes.getDimension(0, defaultValue)
        }

        @JvmStatic
        fun getThemeColor(context: Context, attrRes: Int, defaultColor: Int): Int {
            val attributes = context.theme.obtainStyledAttributes(intArrayOf(attrRes))
            return attributes.getColor(0, defaultColor)
        }

        // PollViewHelper calls getThemeColor under this name (imported there as UiHelpers).
        @JvmStatic
        fun resolveColor(context: Context, attrRes: Int, defaultColor: Int): Int = getThemeColor(context, attrRes, defaultColor)

        @JvmStatic
        fun loadImage(
            imageUrl: String,
            imageView: ImageView,
            progress: ProgressBar? = null,
            onImageError: Function1<*, *>? = null,
            onImageSuccess: Function0<*>? = null,
            dimImageViewBackground: Boolean = true
        ) {
            // The loader is posted to the view's message queue, so it runs on the view's UI thread
            // after current work.
            imageView.post(ImageBlockLoader(imageUrl, imageView, progress, imageView, dimImageViewBackground, onImageError, onImageSuccess))
        }
    }
}
