/*
 * Packs many unrelated roles into one class: an int `type` picks a role at construction, and
 * `delegate` holds the object that role works on. Every interface method casts `delegate` to the
 * type it needs, so each method works only on a holder built for that role. The largest method
 * pair walks a type tree in preorder and adds nullability and mutability qualifiers looked up by
 * position index. Other methods do one small job each: serialize and parse consent sources, build
 * a transport component graph from a `Context`, read a cursor into a map, and relay menu, content,
 * profile-install, analytics and app-set callbacks.
 */
package app.support;

import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.EventHost;
import measurement.EventSink;
import measurement.Logger;
import measurement.MeasurementContext;

import types.AttributeBag;
import types.AttributeFactories;
import types.BaseType;
import types.ConcreteType;
import types.ConstructorInfo;
import types.FlexibleBounds;
import types.ProjectedArgument;
import types.RawMarker;
import types.ResolvedType;
import types.StarProjections;
import types.TypeArgument;
import types.TypeFactories;

import descriptors.ClassInfo;
import descriptors.ClassifierInfo;
import descriptors.ParameterInfo;

import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.internal.ads.Fu;
import com.google.android.gms.internal.ads.Q3_2;
import com.google.android.gms.internal.ads.S3_2;
import com.google.android.gms.internal.ads.bf;
import com.google.android.gms.internal.measurement.U1_2;
import com.google.android.gms.internal.measurement.X1_2;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import analytics.EventConnector;
import analytics.EventConnectorImpl;
import annotations.AnnotationGroup;
import annotations.CombinedAnnotations;
import appset.AppSetCallback;
import appset.AppSetClient;
import appset.AppSetServiceProxy;
import appset.ParcelFlags;
import builtins.BuiltInLookup;
import caching.CachedProviders;
import calls.ClientCall;
import checks.TypeChecks;
import clients.ApiClient;
import clients.BaseClient;
import clocks.ClockModule;
import androidx.collection.ArrayMap;
import common.EnhancementResult;
import androidx.appcompat.widget.MenuItemHoverListener;
import common.MenuCallback;
import compat.ContentInfoWrapper;
import constants.KeyedConstant;
import constants.TaggedConstant;
import creation.ContextFactory;
import entries.StyleEntry;
import events.EventReceiver;
import factories.TaggedFactory;
import kotlin.jvm.functions.Function1;
import androidx.core.os.HandlerCompat;
import holders.InstanceHolder;
import holders.ListenerHandle;
import iterables.ArrayOps;
import iterables.IterableOps;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import listeners.ResultListener;
import mapping.CollectionConversions;
import mapping.CollectionMapping;
import menu.CascadingPopup;
import menu.DeferredTask;
import androidx.appcompat.view.menu.MenuBuilder;
import menu.PopupEntry;
import androidx.appcompat.view.menu.MenuPresenter;
import names.QualifiedName;
import names.UnsafeName;
import naming.NameResolver;
import parcels.ParcelWriter;
import profiles.DiagnosticsListener;
import providers.ValueSource;
import provision.ValueProvider;
import qualifiers.EnhancementMarkers;
import qualifiers.Mutability;
import qualifiers.NotNullWrapper;
import qualifiers.Nullability;
import qualifiers.TypeQualifiers;
import rawtypes.RawFlexibleType;
import scheduling.SchedulerFactory;
import settings.EnhancementSettings;
import storage.StoreModule;
import styles.EntryStyleReader;
import tasks.TaskCompletion;
import transport.ExecutorSource;
import transport.ProviderBundle;
import transport.TransportComponent;
import upload.UploaderFactory;
import util.TypeUtilities;
import wrapping.Enhancements;

/**
 * Only `toString` and the int constructor read `type`; every other method ignores it and casts
 * `delegate` at once, so a call that does not match the delegate fails with a ClassCastException.
 */
public class TaggedHolder
        implements MenuPresenter.Callback, MenuItemHoverListener, MenuCallback, ContentInfoWrapper, EntryStyleReader,
        DiagnosticsListener, Q3_2, ClientCall, ResultListener, EventSink, EventReceiver, ValueSource {

    /**
     * Role selector set by the constructors: 4 wraps a ContentInfo, 10 holds nothing, 15 holds a
     * consent EnumMap, 16 a MeasurementContext, 18 a toggle group, 22 the enhancement settings;
     * any other value passed to the int constructor gets a main-looper Handler.
     */
    public int type;

    /**
     * Role-specific object that each method casts to its own expected type; null for type 10.
     */
    public Object delegate;

    public TaggedHolder() {
        // Chains to the e_2 constructor with null, so the result has type 10 and a null delegate.
        this((de.blinkt.openvpn.core.e_2) null);
    }

    public TaggedHolder(int type) {
        this.type = type;
        // Only type 15 gets an empty consent map; every other type gets a Handler bound to the
        // main looper.
        if (type != 15) {
            Looper mainLooper = Looper.getMainLooper();
            Handler handler;
            if (Build.VERSION.SDK_INT >= 28) {
                handler = HandlerCompat.createAsync(mainLooper);
            } else {
                // Older platforms only expose the async Handler constructor through reflection.
                try {
                    handler = Handler.class
                            .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                            .newInstance(mainLooper, null, Boolean.TRUE);
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    // If the hidden constructor is missing or not accessible, this falls back to
                    // an ordinary Handler, which loses the asynchronous flag but still posts to
                    // the main looper.
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    handler = new Handler(mainLooper);
                } catch (InvocationTargetException e) {
                    // The constructor itself threw, so its cause is rethrown as is when unchecked
                    // and wrapped in a RuntimeException only when checked.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                }
            }
            delegate = handler;
            return;
        }
        delegate = new EnumMap<>(ConsentType.class);
    }

    public TaggedHolder(Object ignored) {
        EnhancementSettings settings = EnhancementSettings.INSTANCE;
        // The argument is not used; the delegate is always the shared settings instance.
        type = 22;
        delegate = settings;
    }

    public TaggedHolder(EnumMap sources) {
        type = 15;
        // Copies the entries into a fresh EnumMap, so later edits to the caller's map and to this
        // holder stay separate.
        EnumMap map = new EnumMap<>(ConsentType.class);
        delegate = map;
        map.putAll(sources);
    }

    public TaggedHolder(ContentInfo info) {
        type = 4;
        // Fails with a NullPointerException at construction, so the ContentInfo getters below
        // never see a null delegate.
        Objects.requireNonNull(info);
        delegate = info;
    }

    public TaggedHolder(MeasurementContext context) {
        type = 16;
        delegate = context;
    }

    public TaggedHolder(de.blinkt.openvpn.core.e_2 ignored) {
        type = 10;
    }

    public TaggedHolder(MaterialButtonToggleGroup group) {
        // The toggle group becomes the delegate under type 18.
        this(18, group);
    }

    public TaggedHolder(int type, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    /** Parses the form written by {@link #toString()} for type 15: a leading '1' followed by one code per consent type. */
    public static TaggedHolder parse(String value) {
        EnumMap map = new EnumMap<>(ConsentType.class);
        // Needs at least one character per consent type after the leading '1'; with four consent
        // types the string must be at least five characters long. Any extra characters are
        // ignored.
        if (value.length() > ConsentType.values().length && value.charAt(0) == '1') {
            ConsentType[] consentTypes = ConsentType.values();
            int position = 1;
            for (ConsentType consentType : consentTypes) {
                // Characters are read in `ConsentType.values()` order, the same order `toString`
                // writes them.
                char code = value.charAt(position);
                position++;
                // A code that matches no ConsentSource leaves the entry as UNSET rather than
                // failing.
                ConsentSource source = ConsentSource.UNSET;
                for (ConsentSource candidate : ConsentSource.values()) {
                    if (candidate.code == code) {
                        source = candidate;
                        break;
                    }
                }
                map.put(consentType, source);
            }
            return new TaggedHolder(map);
        }
        // A string that is too short or lacks the leading '1' gives a holder whose consent map is
        // empty.
        return new TaggedHolder(15);
    }

    /**
     * Requires a `Context` as delegate. Each provider is built from ones created earlier in the
     * method, so the statements cannot be reordered without passing unset fields.
     */
    public final TransportComponent buildComponent() {
        Context context = (Context) delegate;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        TransportComponent component = new TransportComponent();
        component.executor = CachedProviders.cached(ExecutorSource.INSTANCE);
        if (context == null) {
            throw new NullPointerException("instance cannot be null");
        }
        InstanceHolder contextHolder = new InstanceHolder(context);
        component.context = contextHolder;
        TaggedConstant eventClock = ClockModule.eventClock;
        KeyedConstant uptimeClock = ClockModule.uptimeClock;
        ContextFactory creationContextFactory = new ContextFactory(contextHolder, eventClock, uptimeClock, 0);
        // The backend registry needs the context holder and both clocks through the
        // creation-context factory.
        component.backendRegistry = CachedProviders.cached(new X1_2(contextHolder, 22, creationContextFactory));
        InstanceHolder registeredContext = component.context;
        KeyedConstant storeName = StoreModule.storeName;
        TaggedConstant storeVersion = StoreModule.storeVersion;
        // The schema manager is stored on the component before the event store reads it back a few
        // lines down.
        component.schemaManager = new ContextFactory(registeredContext, storeName, storeVersion, 1);
        ValueProvider contextProvider = CachedProviders.cached(new TaggedProvider(10, registeredContext));
        KeyedConstant storeConfig = StoreModule.storeConfig;
        ContextFactory schemaManager = component.schemaManager;
        // The same event store instance is passed several times to the scheduler, the uploader and
        // the work initializer below, so all of them share one store.
        ValueProvider eventStore = CachedProviders.cached(
                new ProviderBundle(eventClock, uptimeClock, storeConfig, schemaManager, contextProvider, 2));
        component.eventStore = eventStore;
        TaggedFactory configFactory = new TaggedFactory(12, eventClock);
        InstanceHolder schedulerContext = component.context;
        SchedulerFactory workScheduler =
                new SchedulerFactory(schedulerContext, eventStore, configFactory, uptimeClock, 0);
        ValueProvider executor = component.executor;
        ValueProvider backendRegistry = component.backendRegistry;
        ProviderBundle defaultScheduler =
                new ProviderBundle(executor, backendRegistry, workScheduler, eventStore, eventStore, 1);
        UploaderFactory uploader = new UploaderFactory(schedulerContext, backendRegistry, eventStore,
                workScheduler, executor, eventStore, eventClock, uptimeClock, eventStore);
        SchedulerFactory workInitializer = new SchedulerFactory(executor, eventStore, workScheduler, eventStore, 1);
        // The runtime is assembled last because it depends on the default scheduler, the uploader
        // and the work initializer built just above.
        component.runtime = CachedProviders.cached(
                new ProviderBundle(eventClock, uptimeClock, defaultScheduler, uploader, workInitializer, 0));
        return component;
    }

    /**
     * Reads column 0 as the key and column 1 as the value of each row, using the query the
     * delegate describes.
     */
    public final Object queryAsMap() {
        U1_2 source = (U1_2) delegate;
        Cursor cursor = source.a.query(source.b, U1_2.H, null, null, null);
        // A null cursor and an empty cursor both give an immutable empty map.
        if (cursor == null) {
            return Collections.emptyMap();
        }
        Map map;
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Small results use an ArrayMap. Larger ones use a HashMap with load factor 1.0, whose
            // capacity rounds up to a power of two of at least `count`; for 300 rows that is 512,
            // so it never resizes.
            if (count <= 256) {
                map = new ArrayMap(count);
            } else {
                map = new HashMap<>(count, 1.0F);
            }
            // When a key repeats, the later row overwrites the earlier value.
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getString(1));
            }
        } finally {
            // Runs on every exit from the try block, including the early return for zero rows and
            // any exception thrown while reading.
            cursor.close();
        }
        return map;
    }

    @Override
    public final void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        // Cancels only the delayed task that `onItemHoverEnter` posted with this menu as its
        // token.
        CascadingPopup popup = (CascadingPopup) delegate;
        popup.handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Returns a result holding the enhanced type, or null when nothing changed, together with the
     * number of preorder positions this argument's subtree uses. `qualifiersAt` maps a position to
     * its qualifiers.
     */
    public final Fu enhanceTypeArgument(ResolvedType type, Function1 qualifiersAt, int index, boolean insideRaw) {
        boolean error = TypeChecks.isError(type);
        ResolvedType enhanced = null;
        // An error type is not enhanced but still uses one position, so the indexes of the types
        // after it stay aligned.
        if (error) {
            return new Fu(null, 1, 18);
        }
        Fu result;
        if (type instanceof FlexibleBounds) {
            boolean raw = type instanceof RawMarker;
            FlexibleBounds bounds = (FlexibleBounds) type;
            // Both bounds start at the same index because they describe one tree, which is why
            // only the lower result's size is used below.
            EnhancementResult lowerResult = enhanceType(bounds.lower, qualifiersAt, index, 1, raw, insideRaw);
            EnhancementResult upperResult = enhanceType(bounds.upper, qualifiersAt, index, 2, raw, insideRaw);
            ConcreteType lower = lowerResult.type;
            ConcreteType upper = upperResult.type;
            // If neither bound changed, `enhanced` stays null and the caller keeps the original
            // type.
            if (lower != null || upper != null) {
                // Without warning-only results the enhanced bounds replace the type outright, and
                // an unchanged bound is kept from the original.
                if (!lowerResult.forWarnings && !upperResult.forWarnings) {
                    ConcreteType newLower = lower != null ? lower : bounds.lower;
                    ConcreteType newUpper = upper != null ? upper : bounds.upper;
                    if (raw) {
                        enhanced = new RawFlexibleType(newLower, newUpper);
                    } else {
                        enhanced = TypeFactories.flexible(newLower, newUpper);
                    }
                } else {
                    // A warning-only result keeps the original type and attaches the enhancement:
                    // a flexible type if the upper bound changed, filling a missing lower bound
                    // with the upper one, or the enhanced lower bound otherwise.
                    ResolvedType enhancement;
                    if (upper != null) {
                        enhancement = TypeFactories.flexible(lower != null ? lower : upper, upper);
                    } else {
                        enhancement = lower;
                    }
                    enhanced = Enhancements.wrap(type, enhancement);
                }
            }
            result = new Fu(enhanced, lowerResult.size, 18);
        } else {
            // Only flexible and concrete types are expected here; anything else throws.
            if (!(type instanceof ConcreteType)) {
                throw new NoWhenBranchMatchedException();
            }
            // Position 3 marks an inflexible type, so `enhanceType` changes only its arguments,
            // not its own nullability or mutability.
            EnhancementResult inflexible = enhanceType((ConcreteType) type, qualifiersAt, index, 3, false, insideRaw);
            ResolvedType enhancedType = inflexible.forWarnings
                    ? Enhancements.wrap(type, inflexible.type)
                    : inflexible.type;
            result = new Fu(enhancedType, inflexible.size, 18);
        }
        return result;
    }

    /** Position: 1 is a lower bound, 2 an upper bound, 3 an inflexible type. */
    public final EnhancementResult enhanceType(ConcreteType type, Function1 qualifiersAt, int index,
            int position, boolean raw, boolean insideRaw) {
        // Only bounds of a flexible type (positions 1 and 2) get their own nullability and
        // mutability changed.
        boolean enhancing = position != 3;
        // A raw bound inside a raw context leaves its arguments untouched.
        boolean enhanceArguments = !(insideRaw && raw);
        // An inflexible type without arguments has nothing to enhance and uses exactly one
        // position.
        if (!enhancing && type.getArguments().isEmpty()) {
            return new EnhancementResult(null, 1, false);
        }
        ClassifierInfo classifier = type.getConstructor().getDescriptor();
        if (classifier == null) {
            return new EnhancementResult(null, 1, false);
        }
        // Qualifiers are looked up by this type's own position; its arguments use the positions
        // that follow.
        TypeQualifiers qualifiers = (TypeQualifiers) qualifiersAt.invoke(Integer.valueOf(index));
        CombinedAnnotations unusedMarker = EnhancementMarkers.NULLABILITY;
        ClassifierInfo enhancedClassifier;
        lookup:
        {
            // Mutability changes only class classifiers: a READ_ONLY lower bound becomes the
            // read-only counterpart, and a MUTABLE upper bound becomes the mutable counterpart.
            if (position != 3 && classifier instanceof ClassInfo) {
                if (qualifiers.mutability == Mutability.READ_ONLY && position == 1) {
                    ClassInfo classInfo = (ClassInfo) classifier;
                    String unusedPrefix = CollectionMapping.prefix;
                    UnsafeName name = NameResolver.fqNameOf(classInfo);
                    HashMap mutableToReadOnly = CollectionMapping.mutableToReadOnly;
                    if (mutableToReadOnly.containsKey(name)) {
                        QualifiedName readOnlyName =
                                (QualifiedName) mutableToReadOnly.get(NameResolver.fqNameOf(classInfo));
                        // The key was just found in the map, so a null here could only come from a
                        // null value stored under it.
                        if (readOnlyName == null) {
                            throw new IllegalArgumentException(
                                    "Given class " + classInfo + " is not a mutable collection");
                        }
                        enhancedClassifier = BuiltInLookup.forClass(classInfo).findClass(readOnlyName);
                        break lookup;
                    }
                }
                Mutability mutable = Mutability.MUTABLE;
                if (qualifiers.mutability == mutable && position == 2) {
                    ClassInfo classInfo = (ClassInfo) classifier;
                    String unusedPrefix = CollectionMapping.prefix;
                    UnsafeName name = NameResolver.fqNameOf(classInfo);
                    if (CollectionMapping.readOnlyToMutable.containsKey(name)) {
                        enhancedClassifier = CollectionConversions.toMutable(classInfo);
                    } else {
                        enhancedClassifier = null;
                    }
                } else {
                    enhancedClassifier = null;
                }
            } else {
                enhancedClassifier = null;
            }
        }
        Boolean nullable;
        // Only NULLABLE and NOT_NULL force a nullability; any other value and position 3 leave it
        // unset (null).
        if (position != 3) {
            Nullability nullability = qualifiers.nullability;
            if (nullability == null) {
                nullable = null;
            } else {
                switch (nullability) {
                    case NULLABLE:
                        nullable = Boolean.TRUE;
                        break;
                    case NOT_NULL:
                        nullable = Boolean.FALSE;
                        break;
                    default:
                        nullable = null;
                        break;
                }
            }
        } else {
            nullable = null;
        }
        ConstructorInfo constructor;
        // Arguments are matched against the parameters of the new classifier when it has a
        // constructor, otherwise against the original.
        if (enhancedClassifier == null || (constructor = enhancedClassifier.getConstructor()) == null) {
            constructor = type.getConstructor();
        }
        // Positions follow preorder: this type is at `index` and its first argument at `index +
        // 1`. Example: two leaf arguments move `nextIndex` from index+1 to index+3, giving a
        // subtree size of 3.
        int nextIndex = index + 1;
        Iterable arguments = type.getArguments();
        List parameters = constructor.getParameters();
        Iterator argumentIterator = arguments.iterator();
        Iterator parameterIterator = parameters.iterator();
        // Arguments and parameters are paired only up to the shorter of the two lists.
        ArrayList enhancedArguments = new ArrayList<>(
                Math.min(IterableOps.sizeOrDefault(arguments), IterableOps.sizeOrDefault(parameters)));
        while (argumentIterator.hasNext() && parameterIterator.hasNext()) {
            Object next = argumentIterator.next();
            ParameterInfo parameter = (ParameterInfo) parameterIterator.next();
            TypeArgument argument = (TypeArgument) next;
            Fu argumentResult;
            // Skipped arguments add 0 to `nextIndex`, so a raw type inside a raw context uses a
            // size of 1 whatever its argument count.
            if (!enhanceArguments) {
                argumentResult = new Fu(null, 0, 18);
            } else if (!argument.isStar()) {
                argumentResult = enhanceTypeArgument(argument.getType().unwrap(), qualifiersAt, nextIndex, insideRaw);
            } else if (((TypeQualifiers) qualifiersAt.invoke(Integer.valueOf(nextIndex))).nullability
                    == Nullability.FORCE_FLEXIBILITY) {
                // A star projection marked for forced flexibility becomes a flexible type from a
                // not-null lower bound to a nullable upper bound, and uses one position.
                ResolvedType unwrapped = argument.getType().unwrap();
                argumentResult = new Fu(TypeFactories.flexible(
                        TypeUtilities.lowerBound(unwrapped).withNullability(false),
                        TypeUtilities.upperBound(unwrapped).withNullability(true)), 1, 18);
            } else {
                // Any other star projection stays as it is and uses one position.
                argumentResult = new Fu(null, 1, 18);
            }
            // The `b` value of each argument's result moves `nextIndex` past that argument's whole
            // subtree.
            nextIndex += argumentResult.b;
            BaseType enhancedArgumentType = (BaseType) argumentResult.c;
            ProjectedArgument projected;
            // An enhanced argument keeps the original variance and is projected against the
            // matching parameter.
            if (enhancedArgumentType != null) {
                projected = TypeUtilities.projection(enhancedArgumentType, argument.getVariance(), parameter);
            } else if (enhancedClassifier != null && !argument.isStar()) {
                BaseType argumentType = argument.getType();
                projected = TypeUtilities.projection(argumentType, argument.getVariance(), parameter);
            } else {
                // A null entry means keep the original argument.
                projected = enhancedClassifier != null ? StarProjections.forParameter(parameter) : null;
            }
            enhancedArguments.add(projected);
        }
        int subtreeSize = nextIndex - index;
        // Returns early, with a null type but the correct size, when neither classifier,
        // nullability nor any argument changed.
        if (enhancedClassifier == null && nullable == null) {
            boolean anyArgumentEnhanced = false;
            for (Object enhancedArgument : enhancedArguments) {
                if (enhancedArgument != null) {
                    anyArgumentEnhanced = true;
                    break;
                }
            }
            if (!anyArgumentEnhanced) {
                return new EnhancementResult(null, subtreeSize, false);
            }
        }
        // Slot 0 holds the type's own annotations; the mutability marker is added only when the
        // classifier changed, and the nullability marker only when nullability was forced.
        AnnotationGroup[] annotationGroups = new AnnotationGroup[3];
        annotationGroups[0] = type.getAnnotations();
        annotationGroups[1] = enhancedClassifier == null ? null : EnhancementMarkers.MUTABILITY;
        annotationGroups[2] = nullable != null ? EnhancementMarkers.NULLABILITY : null;
        ArrayList presentGroups = ArrayOps.nonNulls(annotationGroups);
        int size = presentGroups.size();
        if (size == 0) {
            throw new IllegalStateException("At least one Annotations object expected".toString());
        }
        // A single group is used directly; two or three are merged into one combined group.
        AttributeBag attributes = AttributeFactories.fromAnnotations(size != 1
                ? new CombinedAnnotations(1, CollectionsKt.toList(presentGroups))
                : (AnnotationGroup) CollectionsKt.single(presentGroups));
        Iterable originalArguments = type.getArguments();
        Iterator enhancedIterator = enhancedArguments.iterator();
        Iterator originalIterator = originalArguments.iterator();
        ArrayList combinedArguments = new ArrayList<>(Math.min(
                IterableOps.sizeOrDefault(enhancedArguments), IterableOps.sizeOrDefault(originalArguments)));
        // Each enhanced argument replaces the original at the same position; a null keeps the
        // original.
        while (enhancedIterator.hasNext() && originalIterator.hasNext()) {
            Object next = enhancedIterator.next();
            TypeArgument argument = (TypeArgument) originalIterator.next();
            TypeArgument enhancedArgument = (TypeArgument) next;
            if (enhancedArgument != null) {
                argument = enhancedArgument;
            }
            combinedArguments.add(argument);
        }
        // Keeps the original nullability unless it was forced above.
        ConcreteType enhancedType = TypeFactories.simple(attributes, constructor, combinedArguments,
                nullable != null ? nullable.booleanValue() : type.isNullable());
        // A definitely-not-null qualifier wraps the result in NotNullWrapper after it is built.
        if (qualifiers.definitelyNotNull) {
            enhancedType = new NotNullWrapper(enhancedType);
        }
        // Warning-only applies only when nullability was forced and the qualifier is marked for
        // warnings; a change that is only a classifier change is never warning-only.
        boolean forWarnings = nullable != null && qualifiers.forWarning;
        return new EnhancementResult(enhancedType, subtreeSize, forWarnings);
    }

    @Override
    public final void forwardCallback(S3_2 callback) {
        bf target = (bf) delegate;
        target.c(callback);
    }

    @Override
    public final void logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Sends one synchronous binder call carrying an AppSetCallback that wraps the completion, so
     * the result arrives through that callback rather than the reply.
     */
    @Override
    public final void requestAppSetId(ApiClient client, Object completion) {
        try {
            BaseClient baseClient = (AppSetClient) client;
            TaskCompletion taskCompletion = (TaskCompletion) completion;
            AppSetServiceProxy service = (AppSetServiceProxy) baseClient.getService();
            AppSetCallback callback = new AppSetCallback(taskCompletion);
            // Both parcels are obtained from the pool and returned to it in the finally block,
            // even when the transaction fails.
            Parcel request = Parcel.obtain();
            request.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int unusedFlag = ParcelFlags.VALUE;
            // An empty request object followed by the callback binder.
            request.writeInt(1);
            ParcelWriter.finishHeader(request, ParcelWriter.beginHeader(request, 20293));
            request.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Flag 0 makes this a two-way call, so the method blocks until the remote side
                // replies.
                service.remote.transact(1, request, reply, 0);
                // Rethrows an exception that the remote side wrote into the reply.
                reply.readException();
            } finally {
                request.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves this method unwrapped through
            // `rethrowUnchecked`.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        WindowDelegate windowDelegate = (WindowDelegate) delegate;
        // Passes the closing menu on to the window delegate.
        windowDelegate.closePanel(menu);
    }

    @Override
    public final void logEvent(String appId, String eventName, Bundle bundle) {
        // A null or empty app id drops the event; a warning is logged only when the host has a
        // measurement context.
        if (TextUtils.isEmpty(appId)) {
            MeasurementContext context = ((EventHost) delegate).context;
            if (context != null) {
                Logger logger = context.logger;
                MeasurementContext.checkReady(logger);
                logger.warning.log(eventName, "AppId not known when logging event");
                return;
            }
            return;
        }
        ((EventHost) delegate).scheduler().post(new DeferredTask(this, appId, eventName, bundle, 15));
    }

    /**
     * Forwards the bundle to the connector under fixed origin and event-name strings.
     */
    @Override
    public final void logAnalyticsEvent(Bundle bundle) {
        ((EventConnectorImpl) ((EventConnector) delegate)).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        Handler handler = ((CascadingPopup) delegate).handler;
        // A null token removes every pending callback, so only the entry under the newest hover
        // can open.
        handler.removeCallbacksAndMessages(null);
        int size = ((CascadingPopup) delegate).entries.size();
        int index = -1;
        // Finds the popup whose menu is this exact instance, compared by reference.
        for (int i = 0; i < size; i++) {
            if (menu == ((PopupEntry) ((CascadingPopup) delegate).entries.get(i)).menu) {
                index = i;
                break;
            }
        }
        // A menu that belongs to no entry schedules nothing.
        if (index == -1) {
            return;
        }
        PopupEntry nextEntry = null;
        // For the last entry `nextEntry` stays null.
        if (index + 1 < ((CascadingPopup) delegate).entries.size()) {
            nextEntry = (PopupEntry) ((CascadingPopup) delegate).entries.get(index + 1);
        }
        // The menu is the token of this post, which lets `onItemHoverExit` cancel it on its own.
        DeferredTask task = new DeferredTask(this, nextEntry, item, menu, 0);
        // The task runs 200 ms after the hover, measured on the uptime clock that `postAtTime`
        // uses.
        long uptimeMillis = SystemClock.uptimeMillis() + 200L;
        ((CascadingPopup) delegate).handler.postAtTime(
                task,
                menu,
                uptimeMillis);
    }

    @Override
    public final int getSecondaryIndex2(Object entry) {
        // Reads from the entry passed in, not from the delegate.
        return ((StyleEntry) entry).secondaryIndex;
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        WindowDelegate windowDelegate = (WindowDelegate) delegate;
        Window.Callback callback = windowDelegate.window.getCallback();
        // The window may have no callback; in every case the method reports the submenu as
        // handled.
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public final void setListener(ListenerHandle listener) {
        ((AtomicReference) delegate).set(listener);
    }

    @Override
    public final String toString() {
        switch (type) {
            case 4:
                return "ContentInfoCompat{" +
                        ((ContentInfo) delegate) +
                        "}";
            // Writes '1' and then one code per consent type in declaration order. The length is
            // always the number of types plus one, which is what `parse` needs to read it back.
            case 15: {
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) delegate).get(consentType);
                    // A missing or null entry is written as UNSET's code.
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public final boolean isSecondaryFlagSet(Object entry) {
        // Reads from the entry passed in, not from the delegate.
        return ((StyleEntry) entry).secondaryFlag;
    }

    public final boolean isConsentGranted() {
        // Returns true only when the context's app id is null or empty and its logger accepts
        // level 3; a known app id always gives false.
        if (TextUtils.isEmpty(((MeasurementContext) delegate).appId)) {
            Logger logger = ((MeasurementContext) delegate).logger;
            MeasurementContext.checkReady(logger);
            if (logger.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    public final void setConsentFromCode(ConsentType consentType, int code) {
        ConsentSource source = ConsentSource.UNSET;
        // Maps -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to INITIALIZATION; any other
        // code stores UNSET. An existing entry for that type is overwritten.
        if (code != -30) {
            if (code == -20) {
                source = ConsentSource.API;
            } else if (code != -10) {
                if (code == 0) {
                    source = ConsentSource.API;
                } else if (code == 30) {
                    source = ConsentSource.INITIALIZATION;
                }
            } else {
                source = ConsentSource.MANIFEST;
            }
        } else {
            source = ConsentSource.TCF;
        }
        ((EnumMap) delegate).put(consentType, source);
    }

    public final void setConsentSource(ConsentType consentType, ConsentSource source) {
        ((EnumMap) delegate).put(consentType, source);
    }

    @Override
    public final void onInstallResult(int code, Object data) {
        String str;
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            // An unknown code, such as 9, is logged with an empty message but still passed on as
            // the result code.
            default:
                str = "";
                break;
        }
        // For codes 6, 7 and 8, `data` must be a Throwable or null, because it is cast and logged
        // with the error.
        if (code == 6 || code == 7 || code == 8)
            Log.e("ProfileInstaller", str, (Throwable) data);
        else
            Log.d("ProfileInstaller", str);
        ((ProfileInstallReceiver) delegate).setResultCode(code);
    }

    @Override
    public final int getFlags2() {
        // Valid only for type 4 holders, whose constructor ensured a non-null ContentInfo.
        return ((ContentInfo) delegate).getFlags();
    }

    @Override
    public final int getSource2() {
        return ((ContentInfo) delegate).getSource();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) delegate;
    }

    @Override
    public final ClipData getClip2() {
        return ((ContentInfo) delegate).getClip();
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates unchanged and the method never returns normally.
        throw (T) thrown;
    }
}
