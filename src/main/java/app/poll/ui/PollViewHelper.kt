/*
 * Collects Android view, permission, database and collection helpers behind one class that
 * implements several single-method interfaces. The companion holds attribute-id arrays, shared
 * instances of this class, state tags and static helpers for preconditions, app-op-aware
 * permission checks, transaction-aware execution, collection-to-array copying and byte escaping.
 * Instance methods bind a poll option's data and theme onto its card views, keep a shadowed card's
 * radius and padding in step, resolve host names, read a flag value and supply small mapping and
 * factory results. The card helpers share one rule: every CardDelegate passed in must be a
 * ShadowCardDelegate whose field a holds a CardViewProxy.
 */
package app.poll.ui

import android.app.AppOpsManager
import android.content.Context
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import kotlinx.coroutines.withContext
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.net.http.ValueMapper
import app.poll.view.PollItemShapeUpdater
import app.reflect.ObjectFactory
import app.serialization.QueryDispatchers
import app.ui.listeners.PollAdapter
import bridge.ui.BridgeUtils
import bridge.ui.ThemeBinder
import cardshadow.CardDelegate
import cardshadow.CardViewProxy
import cardshadow.ShadowCardDelegate
import cardshadow.ShadowPadding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.cysanix.bridge.core.domain.models.BridgeThemeImageOrientation
import com.cysanix.bridge.core.domain.models.ContentBlock
import app.core.CommonUtils2 as UiHelpers
import common.ByteSequence
import config.FlagDefaults
import kotlin.jvm.internal.Intrinsics as ObjectChecks
import database.LocalDatabase
import database.TransactionScope
import dotlayout.ViewUtils
import measurement.Flag
import measurement.Flags
import flags.FlagValue
import functions.Mapper
import java.net.InetAddress
import java.net.UnknownHostException
import java.text.NumberFormat
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import navigation.NavigationEvent as LiveStreamRequest
import navigation.ShowLiveStreamByIdRequest as ShowLiveStreamRequestHolder
import locking.LockedResult
import messaging.MessagingState
import okhttp3.Dns as HostResolver
import permissions.AppOpsHelper
import permissions.FeatureChecks
import app.linear.solver.ArrayUtils
import sync.StateTag
import tasks.Observable2
import tasks.Observable2Adapter
import uk.co.tallevel.fli.birmingham.R

/**
 * Each method answers one of the implemented interfaces, so one instance can serve as a DNS
 * resolver, flag supplier, mapper, factory or task continuation depending on the type it is used
 * through.
 */
open class PollViewHelper : FlagValue, HostResolver, ObjectFactory, ValueMapper, Mapper, Observable2Adapter {

    companion object {
        /**
         * Attribute ids kept in a fixed order; any code that reads them back by index depends on
         * this order, so inserting or reordering entries shifts every index after the change.
         */
        @JvmField
        val COORDINATOR_LAYOUT = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)

        @JvmField
        val COORDINATOR_LAYOUT_LAYOUT = intArrayOf(
            android.R.attr.layout_gravity,
            R.attr.layout_anchor,
            R.attr.layout_anchorGravity,
            R.attr.layout_behavior,
            R.attr.layout_dodgeInsetEdges,
            R.attr.layout_insetEdge,
            R.attr.layout_keyline
        )

        /**
         * Resolves through lookup below, which delegates to the platform resolver.
         */
        @JvmField
        val SYSTEM_DNS = PollViewHelper()

        /**
         * Shared zero-length result of toArray for empty input; being empty, it cannot be written
         * to, so sharing it is harmless.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

        @JvmField
        val ANIMATED_STATE_LIST_DRAWABLE = intArrayOf(
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration
        )

        @JvmField
        val ANIMATED_STATE_LIST_ITEM = intArrayOf(android.R.attr.id, android.R.attr.drawable)

        @JvmField
        val ANIMATED_STATE_LIST_TRANSITION = intArrayOf(
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible
        )

        /**
         * Separate instances of the same class, one per role name, all initialized in declaration
         * order with the rest of the companion.
         */
        @JvmField
        val FLAG_SUPPLIER = PollViewHelper()

        @JvmField
        val POLL_BINDER = PollViewHelper()

        @JvmField
        val CARD_VIEW_IMPL = PollViewHelper()

        @JvmField
        val NO_DECISION = StateTag("NO_DECISION")

        @JvmField
        val RETRY_ATOMIC = StateTag("RETRY_ATOMIC")

        @JvmField
        val RECYCLER_VIEW = intArrayOf(
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable,
            R.attr.layoutManager,
            R.attr.reverseLayout,
            R.attr.spanCount,
            R.attr.stackFromEnd
        )

        @JvmField
        val ITEM_MAPPER = PollViewHelper()

        @JvmField
        val MAP_FACTORY = PollViewHelper()

        @JvmField
        val RESULT_CONTINUATION = PollViewHelper()

        @JvmField
        val UNLOCK_FAIL = StateTag("UNLOCK_FAIL")

        @JvmField
        val LOCKED = StateTag("LOCKED")

        @JvmField
        val UNLOCKED = StateTag("UNLOCKED")

        /**
         * Wraps LOCKED, and EMPTY_UNLOCKED wraps UNLOCKED; companion fields initialize top to
         * bottom, so these two must stay below the tags they read or they would capture null.
         */
        @JvmField
        val EMPTY_LOCKED = LockedResult(LOCKED)

        @JvmField
        val EMPTY_UNLOCKED = LockedResult(UNLOCKED)

        /**
         * Returns 0 when the permission is granted, -1 when it is denied and -2 when
         * its app op is not allowed for the calling package.
         */
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            // Both ids describe this process, so the check covers the app itself rather than a
            // remote caller.
            val myPid = android.os.Process.myPid()
            val myUid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            var result = -1
            // Anything other than -1 from checkPermission counts as granted here; a denied runtime
            // permission skips all app-op work and returns -1.
            if (context.checkPermission(permission, myPid, myUid) != -1) {
                // A permission with no app op behind it is settled by the runtime check alone and
                // reaches result = 0.
                val op = FeatureChecks.permissionToOp(permission)
                if (op != null) {
                    // Without a package name the first package registered for this uid is used; if
                    // the uid has no packages the method returns -1 before any app-op check.
                    if (packageName == null) {
                        val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                        if (packagesForUid == null || packagesForUid.isEmpty()) {
                            return result
                        }
                        packageName = packagesForUid[0]
                    }
                    val mode: Int
                    if (android.os.Process.myUid() == myUid && ObjectChecks.areEqual(context.packageName, packageName)) {
                        // From API 29 the op is checked for the calling uid first and, only if
                        // that gives 0, again for this uid under the context's op package name;
                        // both must be 0 for the permission to count. Example: first check 0,
                        // second nonzero, so mode is nonzero and the result is -2.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val manager = AppOpsHelper.getAppOpsManager(context)
                            var opMode = AppOpsHelper.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName)
                            if (opMode == 0) {
                                opMode = AppOpsHelper.checkOpNoThrow(
                                    manager, op, myUid, AppOpsHelper.getOpPackageName(context)
                                )
                            }
                            mode = opMode
                        } else {
                            // Before API 29 a single proxy-op note for the package decides the
                            // mode.
                            mode = FeatureChecks.noteProxyOpNoThrow(
                                FeatureChecks.getSystemService(context, AppOpsManager::class.java), op, packageName
                            )
                        }
                    } else {
                        mode = FeatureChecks.noteProxyOpNoThrow(
                            FeatureChecks.getSystemService(context, AppOpsManager::class.java), op, packageName
                        )
                    }
                    // A nonzero op mode overrides an already granted runtime permission.
                    if (mode != 0) {
                        return -2
                    }
                }
                result = 0
            }
            return result
        }

        /**
         * Runs the callable directly when the database is already in a transaction,
         * otherwise on the transaction or query context.
         */
        @JvmStatic
        suspend fun execute(db: LocalDatabase, callable: Callable<*>): Any? {
            // Inside an open transaction the callable runs on the caller's coroutine with no
            // dispatcher switch, so it stays within that transaction.
            if (db.isOpen() && db.inTransaction()) {
                return callable.call()
            }
            // A transaction scope element in the current coroutine context supplies its
            // dispatcher; otherwise QueryDispatchers picks one for this database. Whatever the
            // callable returns or throws reaches the caller unchanged.
            val context = coroutineContext[TransactionScope.KEY]?.dispatcher
                ?: QueryDispatchers.forDatabase(db)
            return withContext(context) { callable.call() }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, errorMessage: Any?): Any {
            // A null errorMessage still produces the message "null", because toString is called on
            // a nullable receiver.
            if (reference == null) {
                throw NullPointerException(errorMessage.toString())
            }
            return reference
        }

        @JvmStatic
        fun checkNotEmpty(string: String?, errorMessage: Any?): String? {
            // TextUtils.isEmpty is true for both null and "", so both fail.
            if (TextUtils.isEmpty(string)) {
                throw IllegalArgumentException(errorMessage.toString())
            }
            return string
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, errorMessage: Any?) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean) {
            if (!expression) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun withBearerPrefix(token: String): String {
            // The match is case-sensitive and includes the space: "abc" becomes "Bearer abc",
            // while "bearer abc" becomes "Bearer bearer abc".
            return if (!token.startsWith("Bearer ")) "Bearer " + token else token
        }

        @JvmStatic
        fun roundToInt(value: Float): Int {
            // NaN is rejected because Math.round would silently map it to 0.
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Halves round up: 2.5f gives 3 and -2.5f gives -2; infinities clamp to Int.MIN_VALUE
            // or Int.MAX_VALUE.
            return Math.round(value)
        }

        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            // The reported size is only a first guess; the iterator decides the final length, so a
            // collection that changes while being copied still gives a correctly sized array.
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        // The array is full, so it either ends here or grows. Example: size 2 but
                        // three elements: after the second write next is 2, newSize is (2*3+1)
                        // ushr 1 = 3, and the third element fills the grown array.
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grow by roughly half, capped just below Int.MAX_VALUE
                            var newSize = (next * 3 + 1) ushr 1
                            // The unsigned shift keeps the 1.5x result correct while next*3+1 fits
                            // in 32 unsigned bits; past that the size is pinned at 2147483645, and
                            // once that size is full an OutOfMemoryError is thrown.
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // Fewer elements than reported trims the array. Example: size 4 but
                            // two elements returns a copy of length 2.
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
            }
            // Reached for size 0 and also when the size is nonzero but the iterator is already
            // empty.
            return EMPTY_ARRAY
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
            // Follows the Collection.toArray(T[]) contract: the caller's array is reused when it
            // is large enough; otherwise a new array of the same component type is made.
            if (array == null) {
                throw NullPointerException()
            }
            val size = collection.size
            if (size == 0) {
                // With no elements, a non-empty caller array is marked by a null in its first slot
                // and returned.
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // The component type is kept through reflection, so a String[] passed in
                    // yields a String[] result even when it has to be reallocated.
                    var target: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    var index = 0
                    while (true) {
                        val next = index + 1
                        target[index] = iterator.next()
                        // Growth follows the same 1.5x steps and cap as the first toArray; once
                        // grown, target is a copy and no longer the caller's array.
                        if (next >= target.size) {
                            if (!iterator.hasNext()) {
                                return target
                            }
                            // Grow by roughly half, capped just below Int.MAX_VALUE
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            target = Arrays.copyOf(target, newSize)
                        } else if (!iterator.hasNext()) {
                            // When elements run out before the caller's array is full, the slot
                            // after the last element is set to null; if the elements exactly fill
                            // it, no null is written.
                            if (target === array) {
                                // Null-terminate when the caller's array was large enough
                                array[next] = null
                                return array
                            }
                            // A newly allocated array holding fewer elements than reported is
                            // trimmed to the count actually read.
                            return Arrays.copyOf(target, next)
                        }
                        index = next
                    }
                }
                // Reached when the size is nonzero but the iterator yields nothing; this is
                // handled like an empty collection.
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            }
            return array
        }

        /** Escapes the bytes as a C-style string literal body, using octal for non-printable bytes. */
        @JvmStatic
        fun escapeBytes(bytes: ByteSequence): String {
            // The capacity covers one character per byte; escapes extend the builder as needed.
            val builder = StringBuilder(bytes.size())
            for (index in 0 until bytes.size()) {
                // Bytes are signed, so values 128 to 255 arrive as -128 to -1 and fall under value
                // < 32 in the else branch.
                var value = bytes.byteAt(index).toInt()
                val escaped: String = when (value) {
                    34 -> "\\\""
                    39 -> "\\'"
                    92 -> "\\\\"
                    7 -> "\\a"
                    8 -> "\\b"
                    9 -> "\\t"
                    10 -> "\\n"
                    11 -> "\\v"
                    12 -> "\\f"
                    13 -> "\\r"
                    else -> {
                        // Non-printable bytes become a backslash and three octal digits built from
                        // bits 6-7, 3-5 and 0-2 of the low byte. Example: byte 0xFF arrives as -1
                        // and becomes \377; byte 0 becomes \000.
                        if (value < 32 || value > 126) {
                            builder.append('\\')
                            builder.append((((value ushr 6) and 3) + 48).toChar())
                            builder.append((((value ushr 3) and 7) + 48).toChar())
                            value = (value and 7) + 48
                        }
                        builder.append(value.toChar())
                        // The continue skips the append of escaped below, which only the named
                        // escapes use.
                        continue
                    }
                }
                builder.append(escaped)
            }
            return builder.toString()
        }
    }

    /**
     * Host names the resolver cannot find propagate as its own UnknownHostException; only a
     * NullPointerException from the lookup is converted.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            return InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            // A NullPointerException is rethrown as UnknownHostException with the original as its
            // cause, so callers need to handle only one exception type.
            val exception = UnknownHostException("Broken system behaviour for dns lookup of " + hostname)
            exception.initCause(e)
            throw exception
        }
    }

    override fun get(): Any {
        val flag: Flag<Long> = Flags.longFlag
        // The stored value is a Long narrowed with toInt, so a value outside the Int range keeps
        // only its low 32 bits.
        return FlagDefaults.INSTANCE.get().getLong().toInt()
    }

    fun bindPollItem(
        pollOption: PollAdapter.PollItem.PollOptionItem,
        card: MaterialCardView,
        imageView: ShapeableImageView,
        loadingIcon: ProgressBar,
        pollItemTextView: TextView,
        checkImageBackground: View,
        checkImage: ImageView,
        percentageTextView: TextView,
        handleSelection: (ContentBlock.PollOption) -> Unit,
        imageWidthDimen: Int,
        landscapeImageWidthDimen: Int,
        isGif: Boolean
    ) {
        // theme and any of its fields may be null; each color below then falls back to a resolved
        // theme attribute, or a fixed color if that attribute is missing.
        val theme = pollOption.uiConfig?.theme
        pollItemTextView.text = pollOption.uiLabel

        // A null or empty URL hides both the image and its loading indicator; otherwise both are
        // shown and handed to loadImage together.
        if (pollOption.imageUrl.isNullOrEmpty()) {
            ViewUtils.setVisible(imageView, false, isGif)
            ViewUtils.setVisible(loadingIcon, false, false)
        } else {
            ViewUtils.setVisible(imageView, true, isGif)
            ViewUtils.setVisible(loadingIcon, true, false)
            // The URL is known to be non-empty here, so the "" fallback is never used.
            UiHelpers.loadImage(pollOption.imageUrl ?: "", imageView, loadingIcon, null, null, false)
        }

        // Zero elevation with a 1dp stroke gives a flat outlined card whose stroke color marks the
        // selection state.
        card.elevation = 0f
        card.strokeWidth = ViewUtils.dpToPx(1)

        var borderColor: Int
        // Both branches set the card background, stroke, both text themes and both check-icon
        // tints, so a view bound earlier in the other state keeps none of its previous colors.
        if (pollOption.highlighted) {
            card.setCardBackgroundColor(
                BridgeUtils.parseColorOrNull(pollOption.uiConfig?.theme?.selectedOptionBackgroundColor)
                    ?: UiHelpers.resolveColor(card.context, R.attr.colorPrimary, Color.BLACK)
            )
            borderColor = BridgeUtils.parseColorOrNull(theme?.selectedOptionBorderColor)
                ?: UiHelpers.resolveColor(card.context, R.attr.colorOnPrimary, Color.WHITE)
            card.setStrokeColor(borderColor)
            ThemeBinder.applyTextTheme(
                pollItemTextView,
                theme?.optionFont,
                theme?.selectedOptionFontColor,
                UiHelpers.resolveColor(card.context, R.attr.colorOnPrimary, Color.WHITE)
            )
            ThemeBinder.applyTextTheme(
                percentageTextView,
                theme?.optionFont,
                theme?.selectedOptionFontColor,
                UiHelpers.resolveColor(card.context, R.attr.colorOnPrimary, Color.WHITE)
            )

            // The tick is tinted with the selected background color, while its ring takes the
            // check-icon border color.
            checkImage.setImageResource(R.drawable.bridge_poll_item_tick)
            checkImage.setBackgroundResource(R.drawable.bridge_poll_icon_background_ring)
            checkImage.drawable.setTint(
                BridgeUtils.parseColorOrNull(theme?.selectedOptionBackgroundColor)
                    ?: UiHelpers.resolveColor(card.context, R.attr.colorPrimary, Color.BLACK)
            )
            checkImageBackground.background.setTint(
                BridgeUtils.parseColorOrNull(theme?.checkIconBackgroundColor) ?: Color.WHITE
            )
            checkImage.background.setTint(
                BridgeUtils.parseColorOrNull(theme?.checkIconBorderColor)
                    ?: UiHelpers.resolveColor(card.context, R.attr.colorOnPrimary, Color.WHITE)
            )
        } else {
            card.setCardBackgroundColor(
                BridgeUtils.parseColorOrNull(theme?.unselectedOptionBackgroundColor)
                    ?: UiHelpers.resolveColor(card.context, R.attr.backgroundColor, Color.WHITE)
            )

            borderColor = BridgeUtils.parseColorOrNull(theme?.unselectedOptionBorderColor)
                ?: UiHelpers.resolveColor(card.context, R.attr.colorOnBackground, Color.BLACK)
            card.setStrokeColor(borderColor)
            ThemeBinder.applyTextTheme(
                pollItemTextView,
                theme?.optionFont,
                theme?.unselectedOptionFontColor,
                UiHelpers.resolveColor(card.context, R.attr.colorOnBackground, Color.BLACK)
            )

            ThemeBinder.applyTextTheme(
                percentageTextView,
                theme?.optionFont,
                theme?.unselectedOptionFontColor,
                UiHelpers.resolveColor(card.context, R.attr.colorOnBackground, Color.BLACK)
            )

            // Resource 0 clears the tick but keeps the empty ring, so an unselected option still
            // shows an empty circle.
            checkImage.setImageResource(0)
            checkImage.setBackgroundResource(R.drawable.bridge_poll_icon_background_ring)
            checkImageBackground.background.setTint(
                BridgeUtils.parseColorOrNull(theme?.unselectedOptionBackgroundColor) ?: Color.WHITE
            )
            borderColor = BridgeUtils.parseColorOrNull(theme?.checkIconBorderColor)
                ?: UiHelpers.resolveColor(card.context, R.attr.colorOnPrimary, Color.WHITE)
            checkImage.background.setTint(borderColor)
        }
        // Only PORTRAIT selects the portrait ratio and width; any other orientation, including a
        // null config, takes the landscape values.
        if (pollOption.uiConfig?.optionImageOrientation == BridgeThemeImageOrientation.PORTRAIT) {
            // The cast requires the image's parent to be a ConstraintLayout; any other layout
            // throws ClassCastException here.
            val imageViewParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            imageViewParams.dimensionRatio = imageView.context.getString(R.string.bridge_poll_fragment_portrait_image_dimension_ratio)
            val imageWidth = imageView.context.resources.getDimensionPixelSize(imageWidthDimen)
            imageViewParams.width = imageWidth
            imageView.layoutParams = imageViewParams
        } else {
            val imageViewParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            imageViewParams.dimensionRatio = imageView.context.getString(R.string.bridge_poll_fragment_landscape_image_dimension_ratio)
            val imageWidth = imageView.context.resources.getDimensionPixelSize(landscapeImageWidthDimen)
            imageViewParams.width = imageWidth
            imageView.layoutParams = imageViewParams
        }
        val radiusSetting = theme?.optionRadius
        val hasImage = pollOption.imageUrl.isNullOrEmpty().not()

        // post runs the shape update later on the UI thread, after the sizes and ratio set above
        // have been queued for layout.
        card.post(PollItemShapeUpdater(card, isGif, radiusSetting, hasImage, imageView))

        // The listener is cleared first, so only states 4 and 5 end with a click handler, even on
        // a card that had one from an earlier bind.
        card.setOnClickListener(null)
        // Positions follow the declaration order of the poll states
        when (ArrayUtils.getStateIndex(pollOption.pollState)) {
            4, 5 -> {
                card.setOnClickListener {
                    handleSelection(pollOption.option)
                }
                ViewUtils.setVisible(checkImageBackground, true, false)
                ViewUtils.setVisible(checkImage, true, false)
                ViewUtils.setVisible(percentageTextView, false, false)
            }
            6 -> {
                ViewUtils.setVisible(checkImageBackground, true, false)
                ViewUtils.setVisible(checkImage, true, false)
                ViewUtils.setVisible(percentageTextView, false, false)
            }
            7, 8, 9 -> {
                ViewUtils.setVisible(checkImageBackground, false, false)
                ViewUtils.setVisible(checkImage, false, false)
                ViewUtils.setVisible(percentageTextView, true, false)
                val width = pollOption.imageWidth
                val height = pollOption.imageHeight
                // The value is width divided by height times 100, with exactly one decimal in the
                // device locale. Example: width 3 and height 4 give 75.0%; a missing dimension
                // gives the fixed text 0.0%.
                val ratio = if (width != null && height != null) {
                    val ratio = ((width.toFloat() / height) * 100)
                    val formatter = NumberFormat.getNumberInstance()
                    formatter.maximumFractionDigits = 1
                    formatter.minimumFractionDigits = 1
                    "${formatter.format(ratio)}%"
                } else {
                    "0.0%"
                }
                percentageTextView.text = ratio
            }
            10, 11 -> {
                ViewUtils.setVisible(checkImageBackground, false, false)
                ViewUtils.setVisible(checkImage, false, false)
                ViewUtils.setVisible(percentageTextView, false, false)
            }
            else -> {
            }
        }
    }

    /**
     * Every card helper goes through this cast, so a delegate of another type, or one whose a
     * field is not a CardViewProxy, throws ClassCastException.
     */
    fun getCardBackground(cardView: CardDelegate): CardViewProxy {
        return (cardView as ShadowCardDelegate).a as CardViewProxy
    }

    fun setCardRadius(cardViewDelegate: CardDelegate, radius: Float) {
        val proxy = getCardBackground(cardViewDelegate)
        val cardViewDelegate1 = cardViewDelegate as ShadowCardDelegate
        val useCompatPadding = cardViewDelegate1.useCompatPadding
        val preventVerticalEdges = cardViewDelegate1.a()
        // The proxy is updated and redrawn only when the radius or either padding flag has
        // changed; otherwise drawing work is skipped.
        if (radius != proxy.radius || proxy.useCompatPadding != useCompatPadding ||
            proxy.preventCornerOverlap != preventVerticalEdges) {
            proxy.radius = radius
            proxy.useCompatPadding = useCompatPadding
            proxy.preventCornerOverlap = preventVerticalEdges
            proxy.setRadius(null)
            proxy.invalidateSelf()
        }
        // Padding is recomputed on every call, even when nothing above changed, because it depends
        // on the radius and inset read back from the proxy.
        updateCardPadding(cardViewDelegate)
    }

    fun updateCardPadding(cardViewDelegate: CardDelegate) {
        val cardViewDelegate1 = cardViewDelegate as ShadowCardDelegate
        // Without compat padding all four sides are set to 0 and the shadow sizes are not used.
        if (!cardViewDelegate1.useCompatPadding) {
            cardViewDelegate1.b(0, 0, 0, 0)
            return
        }
        val radius = getRadius(cardViewDelegate)
        val inset = getInset(cardViewDelegate)
        // Both paddings are rounded up so the shadow never gets less room than calculated.
        // Example: 4.2 gives 5; the left and right sides share one value, as do the top and
        // bottom.
        val hPadding = Math.ceil(
            ShadowPadding.calculateHorizontalPadding(
                radius,
                inset,
                cardViewDelegate1.a()
            ).toDouble()
        ).toInt()
        val vPadding = Math.ceil(
            ShadowPadding.calculateVerticalPadding(
                radius,
                inset,
                cardViewDelegate1.a()
            ).toDouble()
        ).toInt()
        cardViewDelegate1.b(hPadding, vPadding, hPadding, vPadding)
    }

    override fun apply(value: Any?): Any? {
        // Any input that is not a ShowLiveStreamByIdRequest throws ClassCastException; a match is
        // returned as the same object, typed as a navigation event.
        return (value as ShowLiveStreamRequestHolder) as LiveStreamRequest
    }

    override fun create(): Any {
        // Each call returns a new, empty map; ConcurrentHashMap rejects null keys and values.
        return ConcurrentHashMap<Any, Any>()
    }

    fun getRadius(cardViewDelegate: CardDelegate): Float {
        // Reads back the radius last stored by setCardRadius.
        return getCardBackground(cardViewDelegate).radius
    }

    override fun then(task: Observable2): Any {
        val lock = MessagingState.LOCK
        // Returns -1 whatever task is passed.
        return -1
    }

    fun getInset(cardViewDelegate: CardDelegate): Float {
        // The proxy's padding serves as the inset in the shadow padding calculation.
        return getCardBackground(cardViewDelegate).padding
    }
}
