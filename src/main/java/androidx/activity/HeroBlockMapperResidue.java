package androidx.activity;

// NOT BUILT (left in build/not-yet-built.txt on purpose). The code shrinker merged these copied library members
// (kotlinx-coroutines builders, kotlinx-serialization JSON polymorphism, Rx, ExoPlayer audio utils, Material theme
// attrs, Firebase callbacks) into HeroBlockMapper under lost names; no app caller uses them. They were moved here
// unchanged from HeroBlockMapper.java, which keeps rendererFor and the members that compile.

import shared.FlagHolder;
import shared.JsonExceptions;
import app.core.StringBuilderFactory;
import shared.UndispatchedStarter;
import jsonmodel.JsonObjectNode;

import com.google.firebase.perf.FirebasePerfRegistrar;
import jsontree.DiscriminatedTreeDecoder;

import flags.Flag;
import flags.FlagDefinitions;
import flags.FlagSupplier;

import measurement.PendingAction;
import measurement.ValueCallback;

import coroutines.AsyncCoroutine;
import coroutines.Checks;
import coroutines.ContextCombiner;
import coroutines.DeferredResult;
import coroutines.DispatchedCallCoroutine;
import coroutines.DisposableResource;
import coroutines.LaunchCoroutine;
import coroutines.LaunchScope;
import coroutines.LaunchedJob;
import coroutines.LazyLaunchCoroutine;
import coroutines.UndispatchedContextCoroutine;

import scopes.ScopedCall;
import scopes.ThreadContexts;

import coroutinecontext.CoroutineCallback;

import guards.Guards;
/**
 * Holds no instance fields, so every static instance behaves the same. Each callback method casts
 * its argument to the type it expects, and the wrong type fails with ClassCastException.
 */
public final class HeroBlockMapper implements tasks.TaskCallback, FlagSupplier, ValueCallback, tasks.SuccessCallback, instances.InstanceFactory, rpc.RpcContinuation, components.ComponentCreator {
    public static final int[] APP_COMPAT_TEXT_VIEW = {android.R.attr.textAppearance, uk.co.tallevel.fli.birmingham.R.attr.autoSizeMaxTextSize, uk.co.tallevel.fli.birmingham.R.attr.autoSizeMinTextSize, uk.co.tallevel.fli.birmingham.R.attr.autoSizePresetSizes, uk.co.tallevel.fli.birmingham.R.attr.autoSizeStepGranularity, uk.co.tallevel.fli.birmingham.R.attr.autoSizeTextType, uk.co.tallevel.fli.birmingham.R.attr.drawableBottomCompat, uk.co.tallevel.fli.birmingham.R.attr.drawableEndCompat, uk.co.tallevel.fli.birmingham.R.attr.drawableLeftCompat, uk.co.tallevel.fli.birmingham.R.attr.drawableRightCompat, uk.co.tallevel.fli.birmingham.R.attr.drawableStartCompat, uk.co.tallevel.fli.birmingham.R.attr.drawableTint, uk.co.tallevel.fli.birmingham.R.attr.drawableTintMode, uk.co.tallevel.fli.birmingham.R.attr.drawableTopCompat, uk.co.tallevel.fli.birmingham.R.attr.emojiCompatEnabled, uk.co.tallevel.fli.birmingham.R.attr.firstBaselineToTopHeight, uk.co.tallevel.fli.birmingham.R.attr.fontFamily, uk.co.tallevel.fli.birmingham.R.attr.fontVariationSettings, uk.co.tallevel.fli.birmingham.R.attr.lastBaselineToBottomHeight, uk.co.tallevel.fli.birmingham.R.attr.lineHeight, uk.co.tallevel.fli.birmingham.R.attr.textAllCaps, uk.co.tallevel.fli.birmingham.R.attr.textLocale};
    public static final int[] CHECKED_TEXT_VIEW = {android.R.attr.checkMark, uk.co.tallevel.fli.birmingham.R.attr.checkMarkCompat, uk.co.tallevel.fli.birmingham.R.attr.checkMarkTint, uk.co.tallevel.fli.birmingham.R.attr.checkMarkTintMode};
    public static final int[] SHIMMER_FRAME_LAYOUT = {uk.co.tallevel.fli.birmingham.R.attr.shimmer_angle, uk.co.tallevel.fli.birmingham.R.attr.shimmer_animation_duration, uk.co.tallevel.fli.birmingham.R.attr.shimmer_auto_start, uk.co.tallevel.fli.birmingham.R.attr.shimmer_color, uk.co.tallevel.fli.birmingham.R.attr.shimmer_gradient_center_color_width, uk.co.tallevel.fli.birmingham.R.attr.shimmer_mask_width, uk.co.tallevel.fli.birmingham.R.attr.shimmer_reverse_animation};
    /**
     * Runs block under the caller's context combined with context. It takes one of three paths,
     * depending on whether the combination changed anything and whether the dispatcher changed.
     */
    public static final Object withContext(coroutinecontext.ExecutionContext context, Function2 block, CoroutineCallback callback) {
        coroutinecontext.ExecutionContext oldContext = callback.getContext();
        coroutinecontext.ExecutionContext newContext;
        // Contexts without copyable elements can be merged with plus. Otherwise the copyable
        // elements must be folded so each one gets its own copy.
        if (!ContextCombiner.hasCopyableElements(context)) {
            newContext = oldContext.plus(context);
        } else {
            newContext = ContextCombiner.foldCopies(oldContext, context, false);
        }
        // This check comes before every path below, so the block is never started under a context
        // that fails it.
        Guards.ensureActive(newContext);
        Object result;
        // Reference equality means the combination added nothing. The block runs directly in the
        // caller's context, with no thread-context switch.
        if (newContext == oldContext) {
            ScopedCall scopedCall = new ScopedCall<>(newContext, callback);
            result = UndispatchedStarter.startUndispatchedOrReturn(scopedCall, scopedCall, block);
        } else {
            coroutinecontext.DispatchInterceptor.Key key = coroutinecontext.DispatchInterceptor.Key.INSTANCE;
            // Same dispatcher: run undispatched with the new thread context
            if (Checks.areEqual(newContext.get(key), oldContext.get(key))) {
                UndispatchedContextCoroutine coroutine = new UndispatchedContextCoroutine<>(newContext, callback);
                // The thread context is swapped only for the undispatched start. The finally block
                // restores it even when the block throws.
                Object oldState = ThreadContexts.updateThreadContext(newContext, null);
                try {
                    result = UndispatchedStarter.startUndispatchedOrReturn(coroutine, coroutine, block);
                } finally {
                    ThreadContexts.restoreThreadContext(newContext, oldState);
                }
            } else {
                // A different dispatcher means the block must be started through dispatch. The
                // result is whatever the coroutine reports right after the start call.
                DispatchedCallCoroutine coroutine = new DispatchedCallCoroutine<>(newContext, callback);
                starts.CancellableStarts.startCancellable(block, coroutine, coroutine, null);
                result = coroutine.getResult();
            }
        }
        return result;
    }

    /**
     * Builds the context from scope alone, with an empty extra context, and starts the coroutine
     * at once. The returned object is the coroutine itself.
     */
    public static DeferredResult async(LaunchScope scope, Function2 block) {
        coroutinecontext.ExecutionContext context = ContextCombiner.newContext(scope, coroutinecontext.EmptyExecutionContext.INSTANCE);
        AsyncCoroutine coroutine = new AsyncCoroutine<>(context, true);
        coroutine.start(1, coroutine, block);
        return coroutine;
    }

    /**
     * The first discriminator annotation on the descriptor wins over the format's configured
     * discriminator name.
     */
    public static final String classDiscriminator(SerialDescriptor descriptor, jsonmodel.JsonFormat json) {
        Checks.checkNotNullParameter(descriptor, "<this>");
        Checks.checkNotNullParameter(json, "json");
        for (Annotation annotation : descriptor.getAnnotations()) {
            if (annotation instanceof jsonmodel.ClassDiscriminatorAnnotation) {
                return ((jsonmodel.ClassDiscriminatorAnnotation.Impl) (jsonmodel.ClassDiscriminatorAnnotation) annotation).discriminator;
            }
        }
        return json.configuration.classDiscriminator;
    }

    /**
     * Only polymorphic serializers take the object path, and only when array polymorphism is off.
     * Every other deserializer decodes straight from decoder.
     */
    public static final Object decodeSerializableValuePolymorphic(jsonmodel.JsonInputDecoder decoder, serializers.ValueDeserializer deserializer) {
        Checks.checkNotNullParameter(decoder, "<this>");
        Checks.checkNotNullParameter(deserializer, "deserializer");
        if (deserializer instanceof polymorphism.PolymorphicSerializerBase && !decoder.getJson().configuration.useArrayPolymorphism) {
            jsonmodel.JsonNode element = decoder.decodeJsonElement();
            SerialDescriptor descriptor = deserializer.getDescriptor();
            // In this mode the polymorphic body must be a JSON object, because the discriminator
            // key is looked up inside it.
            if (!(element instanceof JsonObjectNode)) {
                throw JsonExceptions.decodingException(-1,
                        StringBuilderFactory.create("Expected ").append(reflection.ReflectionFactory.kotlinClass(JsonObjectNode.class)).append(" as the serialized body of ")
                        .append(descriptor.b()).append(", but had ").append(reflection.ReflectionFactory.kotlinClass(element.getClass())).toString());
            }
            JsonObjectNode jsonObject = (JsonObjectNode) element;
            String discriminator = classDiscriminator(deserializer.getDescriptor(), decoder.getJson());
            jsonmodel.JsonNode typeElement = (jsonmodel.JsonNode) jsonObject.get(discriminator);
            // A missing discriminator key leaves type null. The lookup still runs with null, and
            // the error message then reports a missing discriminator.
            String type = null;
            if (typeElement != null) {
                jsonmodel.JsonPrimitiveNode primitive;
                if (typeElement instanceof jsonmodel.JsonPrimitiveNode) {
                    primitive = (jsonmodel.JsonPrimitiveNode) typeElement;
                } else {
                    primitive = null;
                }
                // A discriminator that is present but not a primitive, such as a nested object or
                // array, fails the cast here instead of being treated as missing.
                if (primitive == null) {
                    Guards.failCast(typeElement, "JsonPrimitive");
                    throw null;
                }
                type = primitive.getContent();
            }
            polymorphism.PolymorphicSerializerBase polymorphicSerializer = (polymorphism.PolymorphicSerializerBase) deserializer;
            serializers.ValueDeserializer actualDeserializer = decoder.getSerializersModule().findPolymorphicDeserializer(polymorphicSerializer.getBaseClass(), type);
            if (actualDeserializer == null) {
                throw JsonExceptions.decodingExceptionWithInput(-1,
                        Checks.concat("Polymorphic serializer was not found for ",
                        type == null ? "missing class discriminator ('null')" : "class discriminator '" + type + "'"),
                        jsonObject.toString());
            }
            jsonmodel.JsonFormat json = decoder.getJson();
            Checks.checkNotNullParameter(json, "<this>");
            Checks.checkNotNullParameter(discriminator, "discriminator");
            // Recursion wraps the same object in a decoder that knows the discriminator key. That
            // lets the concrete deserializer skip the key. If the concrete deserializer is itself
            // polymorphic, the object path runs again.
            return decodeSerializableValuePolymorphic(new DiscriminatedTreeDecoder(json, jsonObject, discriminator, actualDeserializer.getDescriptor()), actualDeserializer);
        }
        return deserializer.deserialize(decoder);
    }

    /**
     * defaultsMask follows the default-argument convention. Bit 1 replaces context with an empty
     * context, and bit 2 selects start mode 1.
     */
    public static LaunchedJob launch(LaunchScope scope, coroutinecontext.ExecutionContext context, Function2 block, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            context = coroutinecontext.EmptyExecutionContext.INSTANCE;
        }
        int isLazy = 0;
        int start;
        if ((defaultsMask & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        coroutinecontext.ExecutionContext newContext = ContextCombiner.newContext(scope, context);
        if (start == 0) {
            throw null;
        }
        coroutines.CoroutineBase<Unit> coroutine;
        // Start mode 2 means the coroutine is started lazily
        if ((start == 2 ? 1 : isLazy) != 0) {
            coroutine = new LazyLaunchCoroutine(newContext, block);
        } else {
            coroutine = new LaunchCoroutine(newContext, true);
        }
        // The start mode chosen above goes to the coroutine unchanged, and the coroutine is
        // returned as the job.
        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    @Override
    public Object get() {
        Flag<Long> flag = FlagDefinitions.LONG_FLAG;
        return FlagHolder.INSTANCE.get().currentValue();
    }

    /**
     * Registers disposable with the container and returns the same disposable, so the call can
     * wrap an expression.
     */
    public static final Disposable addTo(Disposable disposable, CompositeDisposable compositeDisposable) {
        Checks.checkNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.c(disposable);
        return disposable;
    }

    /**
     * Collects failures from the undelivered-element handler across calls. The result is null
     * while every handler call succeeds.
     */
    public static final failures.UndeliveredElementError callUndeliveredElementCatchingException(Function1 handler, Object element, failures.UndeliveredElementError previous) {
        try {
            handler.invoke(element);
        } catch (Throwable e1) {
            // The first failure, or a failure that is already previous's cause, becomes a new
            // error wrapping it. Later failures are attached to previous as suppressed, so only
            // one error is thrown in the end.
            if (previous == null || previous.getCause() == e1) {
                return new failures.UndeliveredElementError(Checks.concat("Exception in undelivered element handler for ", element), e1);
            }
            throwables.ThrowableHelper.addSuppressed(previous, e1);
        }
        return previous;
    }

    public static final byte charToTokenClass(char c) {
        // Characters at or above '~', including '~' itself, get class 0 without a table lookup.
        return c < '~' ? jsontree.TokenClassTable.CHAR_TO_TOKEN_CLASS[c] : (byte) 0;
    }

    /**
     * Closes closeable without letting a close failure hide cause. A null closeable does nothing.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // With no earlier failure, a close exception propagates as it is.
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        // With an earlier failure, the close exception is only attached to cause,
                        // and this method returns normally. The caller still has to rethrow cause.
                        throwables.ThrowableHelper.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Lets a checked exception from close, such as IOException, leave without being
            // declared or wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Registers a handler so that resource is released if call is cancelled. The cast requires
     * call to be a CancellableCallImpl.
     */
    public static final void disposeOnCancellation(coroutines.CancellableCall call, DisposableResource resource) {
        coroutines.DisposeOnCancelHandler handler = new coroutines.DisposeOnCancelHandler(resource, 1);
        ((coroutines.CancellableCallImpl) call).invokeOnCancellation(handler);
    }

    /**
     * Returns 0 when the attribute does not resolve. That cannot be told apart from an attribute
     * whose data really is 0.
     */
    public static int resolveAttributeData(Context context, int attr) {
        TypedValue value = themes.ThemeAttrs.resolve(context, attr);
        if (value != null) {
            return value.data;
        }
        return 0;
    }

    /**
     * The view's class name goes along so a failure to resolve can name the view that asked.
     */
    public static int resolveColor(View view, int attr) {
        return themes.ThemeAttrs.resolveOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    /**
     * A dispatched callback may hand back a reusable call. It is used only if one was claimed and
     * its state reset succeeds. Otherwise a new call is built.
     */
    public static final coroutines.CancellableCallImpl getOrCreateCancellableCall(CoroutineCallback callback) {
        if (!(callback instanceof scopes.DispatchedCall)) {
            return new coroutines.CancellableCallImpl<>(callback, 1);
        }
        coroutines.CancellableCallImpl call = ((scopes.DispatchedCall) callback).claimReusableCall();
        if (call == null || !call.resetReusableState()) {
            call = null;
        }
        return call == null ? new coroutines.CancellableCallImpl<>(callback, 2) : call;
    }

    public static final boolean isValidToken(String token) {
        // A null or empty token is rejected before it is parsed.
        return (token != null && token.length() != 0 ? 0 : 1) == 0 && !new com.auth0.android.jwt.e_2(token).d();
    }

    /**
     * alpha multiplies the overlay's own alpha before compositing over background. For example,
     * overlay alpha 200 with alpha 0.5 gives round(100.0) = 100.
     */
    public static int compositeWithAlpha(int background, int overlay, float alpha) {
        return colors.ColorMixer.compositeColors(colors.ColorMixer.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alpha)), background);
    }

    // Reads sample rate and channel count from an AAC AudioSpecificConfig
    public static Pair parseAudioSpecificConfig(byte[] config) {
        bits.BitReader reader = new bits.BitReader(config);
        int audioObjectType = reader.readBits(5);
        int frequencyIndex = reader.readBits(4);
        boolean valid = true;
        int sampleRate;
        if (frequencyIndex == 15) {
            sampleRate = reader.readBits(24);
        } else {
            // Indexes 13 and 14 are rejected here, because the rate table has only 13 entries.
            checks.ArgumentChecks.checkArgument(frequencyIndex < 13);
            sampleRate = AUDIO_SAMPLING_RATES[frequencyIndex];
        }
        int channelConfig = reader.readBits(4);
        // For object types 5 and 29, an extension frequency follows the channel config and
        // replaces the sample rate read above.
        if (audioObjectType == 5 || audioObjectType == 29) {
            int extensionFrequencyIndex = reader.readBits(4);
            if (extensionFrequencyIndex == 15) {
                sampleRate = reader.readBits(24);
            } else {
                checks.ArgumentChecks.checkArgument(extensionFrequencyIndex < 13);
                sampleRate = AUDIO_SAMPLING_RATES[extensionFrequencyIndex];
            }
            // When the inner object type is 22, the channel config is read again. That second
            // value is the one used.
            if (reader.readBits(5) == 22) {
                channelConfig = reader.readBits(4);
            }
        }
        // Channel configs whose table entry is -1 fail the check below, so a returned count is
        // never -1.
        int channelCount = AUDIO_CHANNEL_COUNTS[channelConfig];
        checks.ArgumentChecks.checkArgument(channelCount == -1 ? false : valid);
        return Pair.create(sampleRate, channelCount);
    }

    @Override
    public void accept(Object value) {
        ((PendingAction) value).execute();
    }

    /**
     * The response value is not used. The task always completes with null.
     */
    @Override
    public tasks.PendingTask onSuccess(Object value) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) value;
        return tasks.TaskResults.forResult(null);
    }

    @Override
    public Object construct() {
        // Each call returns a new, empty, insertion-ordered set, so callers never share one.
        return new LinkedHashSet<>();
    }

    @Override
    public Object create(components.ComponentSource container) {
        return FirebasePerfRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public Object then(tasks.PendingTask task) throws IOException {
        // A failed task throws instead of returning. The task's exception becomes the cause of the
        // IOException.
        int requestCount = messaging.RpcClient.requestCount;
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        // Level 3 is Log.DEBUG, so the error is logged only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("Rpc", 3)) {
            String error = String.valueOf(task.getException());
            // 22 is the length of "Error making request: ", so the builder never grows.
            int capacity = error.length() + 22;
            Log.d("Rpc", new StringBuilder(capacity).append("Error making request: ").append(error).toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

}
