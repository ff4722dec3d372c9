package app.poll.ui

// NOT BUILT (left in build/not-yet-built.txt on purpose). The code shrinker merged these copied library members
// (OkHttp system DNS, ContextCompat permission check, Room transaction helper, kotlinx-coroutines lock states,
// protobuf byte escaping, CardView shadow delegate, Firebase/Rx callbacks) into PollViewHelper under lost names;
// no app caller uses them. Moved here unchanged from PollViewHelper.kt, which keeps bindPollItem,
// withBearerPrefix and the members that compile.

import androidx.activity.m_2
import app.net.http.ValueMapper
import app.reflect.ObjectFactory
import app.serialization.QueryDispatchers
import cardshadow.CardDelegate
import cardshadow.CardViewProxy
import cardshadow.ShadowPadding
import common.ByteSequence
import common.FlagRegistry
import compat.ObjectChecks
import database.LocalDatabase
import database.TransactionScope
import flags.Flag
import flags.FlagDefinitions
import flags.FlagValue
import functions.Mapper
import livestream.LiveStreamRequest
import livestream.ShowLiveStreamRequestHolder
import locking.LockedResult
import messaging.MessagingState
import network.HostResolver
import permissions.AppOpsHelper
import permissions.FeatureChecks
import sync.StateTag
import tasks.Observable2
import tasks.Observable2Adapter
open class PollViewHelper : FlagValue, HostResolver, ObjectFactory, ValueMapper, Mapper, Observable2Adapter {
    companion object {
        @JvmField
        val NO_DECISION = StateTag("NO_DECISION")

        @JvmField
        val RETRY_ATOMIC = StateTag("RETRY_ATOMIC")

        @JvmField
        val UNLOCK_FAIL = StateTag("UNLOCK_FAIL")

        @JvmField
        val LOCKED = StateTag("LOCKED")

        @JvmField
        val UNLOCKED = StateTag("UNLOCKED")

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
            val myPid = android.os.Process.myPid()
            val myUid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            var result = -1
            if (context.checkPermission(permission, myPid, myUid) != -1) {
                // A permission with no app op is decided by checkPermission alone.
                val op = FeatureChecks.permissionToOp(permission)
                if (op != null) {
                    // Without a package name on the context, the first package for this uid is
                    // used, and no package at all leaves the result at -1.
                    if (packageName == null) {
                        val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                        if (packagesForUid == null || packagesForUid.isEmpty()) {
                            return result
                        }
                        packageName = packagesForUid[0]
                    }
                    val mode: Int
                    // The app-op check for the caller's uid is used only when the resolved package
                    // is the context's own; otherwise the op is noted as a proxy op.
                    if (android.os.Process.myUid() == myUid && ObjectChecks.areEqual(context.packageName, packageName)) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            val manager = AppOpsHelper.getAppOpsManager(context)
                            // On API 29 and later the op is checked for the calling uid first, and
                            // only if that is allowed is it checked again for this uid and the op
                            // package name.
                            var opMode = AppOpsHelper.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName)
                            if (opMode == 0) {
                                opMode = AppOpsHelper.checkOpNoThrow(
                                    manager, op, myUid, AppOpsHelper.getOpPackageName(context)
                                )
                            }
                            mode = opMode
                        } else {
                            mode = FeatureChecks.noteProxyOpNoThrow(
                                FeatureChecks.getSystemService(context, AppOpsManager::class.java), op, packageName
                            )
                        }
                    } else {
                        mode = FeatureChecks.noteProxyOpNoThrow(
                            FeatureChecks.getSystemService(context, AppOpsManager::class.java), op, packageName
                        )
                    }
                    // Any mode other than 0 (allowed) counts as denied by the app op, even when
                    // the permission itself is granted.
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
            // Inside an open transaction the callable runs directly instead of being dispatched to
            // another context.
            if (db.isOpen() && db.inTransaction()) {
                return callable.call()
            }
            // The dispatcher of an enclosing transaction scope takes priority over the database's
            // query dispatcher.
            val context = coroutineContext[TransactionScope.KEY]?.dispatcher
                ?: QueryDispatchers.forDatabase(db)
            return m_2.A(context) { callable.call() }
        }


        /** Escapes the bytes as a C-style string literal body, using octal for non-printable bytes. */
        @JvmStatic
        fun escapeBytes(bytes: ByteSequence): String {
            // The byte count is only a starting capacity; escapes make the text longer.
            val builder = StringBuilder(bytes.size())
            for (index in 0 until bytes.size()) {
                // byteAt gives a signed byte, so bytes 0x80 and above arrive negative and take the
                // octal branch; 0xFF is -1, whose low eight bits give digits 3, 7, 7 and so
                // "\377".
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
                        if (value < 32 || value > 126) {
                            builder.append('\\')
                            // Only the low eight bits are used, as three octal digits of 2, 3 and
                            // 3 bits; 27 becomes "\033".
                            builder.append((((value ushr 6) and 3) + 48).toChar())
                            builder.append((((value ushr 3) and 7) + 48).toChar())
                            value = (value and 7) + 48
                        }
                        builder.append(value.toChar())
                        // The byte has already been appended here, so skip the shared append of an
                        // escape sequence below.
                        continue
                    }
                }
                builder.append(escaped)
            }
            return builder.toString()
        }
    }
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            return InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            // A NullPointerException from the lookup is turned into UnknownHostException, keeping
            // it as the cause, so callers only need to handle the usual failure.
            val exception = UnknownHostException("Broken system behaviour for dns lookup of " + hostname)
            exception.initCause(e)
            throw exception
        }
    }

    override fun get(): Any {
        val flag: Flag<Long> = FlagDefinitions.longSetting
        // The long setting is narrowed to Int, so values outside the Int range wrap.
        return FlagRegistry.INSTANCE.get().longSetting().toInt()
    }


    fun getCardBackground(cardView: CardDelegate): CardViewProxy {
        return (cardView as CardView.a).a as CardViewProxy
    }

    fun setCardRadius(cardViewDelegate: CardDelegate, radius: Float) {
        val proxy = getCardBackground(cardViewDelegate)
        val cardViewDelegate1 = cardViewDelegate as CardView.a
        val useCompatPadding = cardViewDelegate1.useCompatPadding
        val preventVerticalEdges = cardViewDelegate1.a()
        // The background is rebuilt only when the radius or either padding flag changed, but
        // padding is always recomputed below.
        if (radius != proxy.radius || proxy.useCompatPadding != useCompatPadding ||
            proxy.preventCornerOverlap != preventVerticalEdges) {
            proxy.radius = radius
            proxy.useCompatPadding = useCompatPadding
            proxy.preventCornerOverlap = preventVerticalEdges
            proxy.setRadius(null)
            proxy.invalidateSelf()
        }
        updateCardPadding(cardViewDelegate)
    }

    fun updateCardPadding(cardViewDelegate: CardDelegate) {
        val cardViewDelegate1 = cardViewDelegate as CardView.a
        // Without compat padding the card has no shadow padding at all.
        if (!cardViewDelegate1.useCompatPadding) {
            cardViewDelegate1.b(0, 0, 0, 0)
            return
        }
        val radius = getRadius(cardViewDelegate)
        val inset = getInset(cardViewDelegate)
        // Padding is rounded up so a fractional shadow size is never cut short; 2.1 becomes 3.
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
        // Any value that is not a ShowLiveStreamRequestHolder throws ClassCastException.
        return (value as ShowLiveStreamRequestHolder) as LiveStreamRequest
    }

    override fun create(): Any {
        // Each call returns a new, empty map.
        return ConcurrentHashMap<Any, Any>()
    }

    fun getRadius(cardViewDelegate: CardDelegate): Float {
        return getCardBackground(cardViewDelegate).radius
    }

    override fun then(task: Observable2): Any {
        val lock = MessagingState.LOCK
        // Always returns -1, whatever the task.
        return -1
    }

    fun getInset(cardViewDelegate: CardDelegate): Float {
        return getCardBackground(cardViewDelegate).padding
    }
}
