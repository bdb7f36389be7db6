/*
 * Runs one of twenty unrelated coroutine bodies, chosen by caseId, over media, contacts, image
 * cropping, date pickers and effect launches. A caller builds an instance with the arguments that
 * case needs, and the coroutine machinery then calls invoke with a receiver. invoke passes the
 * receiver to create, which copies the captured fields into a fresh instance and, for some cases,
 * stores the receiver in input. invokeSuspend then runs the selected block once, with no
 * suspension points, and returns its value directly. The fields first, second and input hold the
 * arguments each block casts back to its own types, and any throwable leaves through sneakyThrow
 * unchanged.
 */
package app.media.actions;

import album.AlbumItem;
import album.AlbumUris;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import callbacks.CallbackAdapter;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.facebook.react.bridge.ReactApplicationContext;

import contacts.ContactEntry;
import contacts.ContactRepository;
import contacts.ContactSerializer;
import contacts.ContactsWrapper;

import cropper.BitmapCropResult;
import cropper.CropActivityRef;
import cropper.CropCallback;
import cropper.CropListener;
import cropper.CropOptions;
import cropper.CropViewRef;
import cropper.UriCropResult;

import cursors.CursorColumns;
import cursors.CursorRowsKt;

import effects.EffectHost;
import effects.EffectJob;
import effects.SecondaryEffectHost;
import effects.SecondaryEffectJob;

import errors.MediaException;

import expo.modules.contacts.ContactQuery;
import expo.modules.image.records.ImageLoadOptions;
import expo.modules.medialibrary.next.objects.wrappers.MediaType;
import expo.modules.ui.DatePickerResult;
import expo.modules.ui.state.ObservableState;

import handlers.HandleJob;

import image.ImageLoadRequest;

import imageoptions.ImageOptionKeys;

import items.ItemSet;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jobs.CombinedJob;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import media.MediaEntries;

import mediastore.MediaStoreUris;

import permissions.PermissionState;

import picker.DatePickerState;
import picker.DatePickerTime;
import picker.TimeState;

import promise.ResultPromise;

import queryargs.BundleQueryArgs;

import querying.QueryException;

import request.OptionSet;
import request.RequestConfig;

import resolver.ResolverHolder;

import security.PermissionException;

import selection.QueryArgs;

import storage.MediaDirectories;

import store.ItemStore;

import targets.EffectTarget;

import tasks.ContactsQueryTask;
import tasks.ContactsSyncTask;

import transform.FitTransformation;

import app.util.callbacks.ContentQueryBuilder;
import app.util.callbacks.ImageCropOptions;
import app.util.callbacks.MultiCaseFunction;

/**
 * Arity 2 matches the (receiver, continuation) pair that coroutine builders pass to invoke. The
 * same class serves every case, so each field's type depends on caseId, and a caller must store
 * values of exactly the types the matching case casts to, or a ClassCastException follows when
 * that block runs.
 */
public final class MediaSuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // selects which of the suspend blocks below this instance runs
    public final int caseId;
    /**
     * First captured argument. Its type depends on the case, for example an ObservableState in
     * case 0 or a ContentResolver in case 6.
     */
    public final Object first;
    /**
     * Not final because create assigns the receiver here after construction for the cases that
     * take it at call time. Cases built by the three-argument constructor capture it up front
     * instead.
     */
    public Object input;
    /**
     * Second captured argument, cast per case in the same way as first.
     */
    public final Object second;

    /**
     * Only case 1 uses this constructor. It captures the image source in input at construction, so
     * the receiver passed to create later is ignored for this case.
     */
    public MediaSuspendTask(ReactApplicationContext context, Object source, ImageLoadRequest request, Continuation continuation) {
        super(2, continuation);
        this.caseId = 1;
        this.first = context;
        this.input = source;
        this.second = request;
    }

    /**
     * Leaves input null. The cases built this way expect create to fill it with the receiver
     * before invokeSuspend reads it.
     */
    public MediaSuspendTask(Object first, Object second, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    /**
     * create uses this form for cases 2, 10, 11, 12, 14, 17, 18 and 19, where all three values are
     * known when the task is built.
     */
    public MediaSuspendTask(Object input, Object first, Object second, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.input = input;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Every call returns a fresh instance built from this one's captured fields, so one
        // instance can be started more than once. Cases that take their value at call time store
        // it in input. Cases 1, 2, 10, 11, 12, 14, 17, 18 and the default case already captured
        // input when they were constructed, so the value passed here is not used for them.
        switch (this.caseId) {
            // Case 0 receives a String as its receiver, not a scope, and stores it in input as the
            // text to publish.
            case 0: {
                MediaSuspendTask task = new MediaSuspendTask((ObservableState) this.first, (ObservableState) this.second, continuation, 0);
                task.input = value;
                return task;
            }
            case 1:
                return new MediaSuspendTask((ReactApplicationContext) this.first, this.input, (ImageLoadRequest) this.second, continuation);
            case 2:
                return new MediaSuspendTask((List) this.input, (String) this.first, (ReactApplicationContext) this.second, continuation, 2);
            case 3: {
                MediaSuspendTask task = new MediaSuspendTask((ItemStore) this.first, (ImageCropOptions) this.second, continuation, 3);
                task.input = value;
                return task;
            }
            case 4: {
                MediaSuspendTask task = new MediaSuspendTask((CropActivityRef) this.first, (BitmapCropResult) this.second, continuation, 4);
                task.input = value;
                return task;
            }
            case 5: {
                MediaSuspendTask task = new MediaSuspendTask((CropViewRef) this.first, (UriCropResult) this.second, continuation, 5);
                task.input = value;
                return task;
            }
            case 6: {
                MediaSuspendTask task = new MediaSuspendTask((ContentResolver) this.first, (String) this.second, continuation, 6);
                task.input = value;
                return task;
            }
            case 7: {
                // Case 7 keeps the record and id, and the ContactWriter receiver arrives later
                // through input.
                MediaSuspendTask task = new MediaSuspendTask((ContactRecord) this.first, (Long) this.second, continuation, 7);
                task.input = value;
                return task;
            }
            case 8: {
                MediaSuspendTask task = new MediaSuspendTask((ContactsSyncTask) this.first, (ItemStore) this.second, continuation, 8);
                task.input = value;
                return task;
            }
            case 9: {
                MediaSuspendTask task = new MediaSuspendTask((ItemSet) this.first, (ItemStore) this.second, continuation, 9);
                task.input = value;
                return task;
            }
            case 10:
                return new MediaSuspendTask((ContentResolver) this.input, (String) this.first, (List) this.second, continuation, 10);
            case 11:
                return new MediaSuspendTask((QueryArgs) this.input, (ContentResolver) this.first, (String[]) this.second, continuation, 11);
            case 12:
                return new MediaSuspendTask((BundleQueryArgs) this.input, (ContentResolver) this.first, (String[]) this.second, continuation, 12);
            case 13: {
                MediaSuspendTask task = new MediaSuspendTask((ResolverHolder) this.first, (MediaType) this.second, continuation, 13);
                task.input = value;
                return task;
            }
            case 14:
                return new MediaSuspendTask((PermissionState) this.input, (TimeState) this.first, (DatePickerTime) this.second, continuation, 14);
            case 15: {
                MediaSuspendTask task = new MediaSuspendTask((EffectHost) this.first, (EffectTarget) this.second, continuation, 15);
                task.input = value;
                return task;
            }
            case 16: {
                MediaSuspendTask task = new MediaSuspendTask((SecondaryEffectHost) this.first, (EffectTarget) this.second, continuation, 16);
                task.input = value;
                return task;
            }
            case 17:
                return new MediaSuspendTask((Long) this.input, (DatePickerTime) this.first, (Function1) this.second, continuation, 17);
            case 18:
                return new MediaSuspendTask((DatePickerState) this.input, (Long) this.first, (Long) this.second, continuation, 18);
            default:
                // Any caseId outside 0 to 18 reaches this branch, and the copy is always built
                // with caseId 19. A task created with an unknown id therefore runs the
                // contact-query block on its copy.
                return new MediaSuspendTask((ContactQuery) this.input, (ResultPromise) this.first, (ContactRepository) this.second, continuation, 19);
        }
    }

    /**
     * Each branch casts the receiver to the type that case expects: String for case 0,
     * ContactWriter for case 7 and CoroutineScope for all others. It then builds a fresh copy
     * through create and runs it with Unit as the resumed value. A receiver of the wrong type
     * fails with ClassCastException before any block runs, even for cases whose create ignores the
     * value.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        switch (this.caseId) {
            case 0:
                return ((MediaSuspendTask) create((String) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((MediaSuspendTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((MediaSuspendTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((MediaSuspendTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((MediaSuspendTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((MediaSuspendTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((MediaSuspendTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((MediaSuspendTask) create((ContactWriter) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((MediaSuspendTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((MediaSuspendTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((MediaSuspendTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((MediaSuspendTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((MediaSuspendTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((MediaSuspendTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((MediaSuspendTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((MediaSuspendTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((MediaSuspendTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((MediaSuspendTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((MediaSuspendTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MediaSuspendTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * No block suspends, so each returns its real result instead of a suspension marker.
     * ResultKt.throwOnFailure at the start of every block rethrows a failure carried in result
     * before any work is done.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // The surrounding try exists only to route checked exceptions, such as those from
        // ContentResolver.applyBatch, through sneakyThrow.
        try {
            // Case 11 uses this as the ORDER BY term when it must add LIMIT or OFFSET and no sort
            // keys were given.
            String defaultSort = "_id";
            // Shared by cases 11 and 12. It stays null unless sortBy is non-empty, and that null
            // is what tells case 12 to omit the sort argument.
            String sortOrder = null;
            switch (this.caseId) {
                // Publishes the text to the first state and a selection map to the second, with
                // start and end both set to the text length. For "abc" the map is start 3, end 3,
                // which places a collapsed selection after the last character.
                case 0: {
                    ResultKt.throwOnFailure(result);
                    String text = (String) this.input;
                    ((ObservableState) this.first).q(text);
                    // The length is read again in the map below, so both entries always hold the
                    // same value.
                    int length = text.length();
                    ((ObservableState) this.second).q(MapsKt.mapOf(new Pair("start", new Integer(length)), new Pair("end", new Integer(text.length()))));
                    return Unit.INSTANCE;
                }
                // Builds a Drawable request from the context, with the source from input, a
                // FitTransformation and an optional tint. It then sizes the request to the
                // options' maximum width and height, and the value from get() is the block's
                // result.
                case 1: {
                    ResultKt.throwOnFailure(result);
                    RequestConfig requestConfig = com.bumptech.glide.b_2.c((ReactApplicationContext) this.first).a(Drawable.class).y(this.input);
                    RequestConfig transformed = requestConfig.transform(new FitTransformation());
                    transformed.locked = true;
                    com.bumptech.glide.m_2 requestBuilder = (com.bumptech.glide.m_2) transformed;
                    ImageLoadOptions options = ((ImageLoadRequest) this.second).options;
                    Number tintColor = options.getTintColor();
                    // A null tint colour adds no option at all. Otherwise its int value is boxed
                    // under ImageOptionKeys.TINT_COLOR.
                    if (tintColor != null) {
                        requestBuilder = requestBuilder.a(new OptionSet().set(ImageOptionKeys.TINT_COLOR, new Integer(tintColor.intValue())));
                    }
                    return requestBuilder.z(options.getMaxWidth(), options.getMaxHeight()).get();
                }
                // Moves every album item into one folder named after the album, under the
                // directory shared by the items' mime types. The first loop checks compatibility,
                // and only then does the second loop write anything, so a rejected album leaves
                // every item unchanged.
                case 2: {
                    ResultKt.throwOnFailure(result);
                    Iterable albumItems = (List) this.input;

                    // Holds one directory per item, duplicates included. The set built next
                    // collapses them, so ten images that map to the same directory give a set of
                    // size one.
                    ArrayList directoryNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(albumItems, 10));

                    for (AlbumItem albumItem : (Iterable<AlbumItem>) albumItems) {
                        directoryNames.add(MediaDirectories.forMimeType(albumItem.mimeType, false));
                    }

                    Set directories = CollectionsKt.toSet(directoryNames);
                    // Items whose mime types map to different directories fail with MediaException
                    // code 8 before any update is made.
                    if (directories.size() > 1) {
                        throw new MediaException("The album contains incompatible file types.", 8);
                    }

                    // An empty item list gives an empty set, and next() then throws
                    // NoSuchElementException.
                    Object directory = directories.iterator().next();
                    String albumName = (String) this.first;
                    // A directory D and album name "Trip" give "D/Trip", because File.separator is
                    // "/" on Android.
                    String relativePath = directory + File.separator + albumName;

                    // One ContentValues instance is reused for every item, since each row gets the
                    // same relative path.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("relative_path", relativePath);

                    Context context = (ReactApplicationContext) this.second;

                    for (AlbumItem albumItem : (Iterable<AlbumItem>) albumItems) {
                        ContentResolver contentResolver = context.getContentResolver();
                        String mimeType = albumItem.mimeType;
                        Uri uri;
                        // The collection is chosen by mime prefix, and the match is case-sensitive
                        // because ignoreCase is false. "video/mp4" maps to the Video collection,
                        // "Video/mp4" falls through to AlbumUris.FALLBACK, and a null type is
                        // treated as an image.
                        if (mimeType == null) {
                            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else if (StringsKt.startsWith(mimeType, "image", false)) {
                            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else if (StringsKt.startsWith(mimeType, "video", false)) {
                            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        } else if (StringsKt.startsWith(mimeType, "audio", false)) {
                            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        } else {
                            uri = AlbumUris.FALLBACK;
                        }
                        // The item id must parse as a long, or NumberFormatException stops the
                        // loop and leaves the items already updated as they are. The null where
                        // clause limits each update to the single row addressed by the id-suffixed
                        // URI.
                        contentResolver.update(ContentUris.withAppendedId(uri, Long.parseLong(albumItem.id)), contentValues, null, null);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.input;
                    // UNDISPATCHED runs each child immediately on the calling thread up to its
                    // first suspension, so the first child reaches its first suspension before the
                    // second one starts. Only the context is left empty, so the given
                    // start mode applies. The second Job is returned.
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    ItemStore itemStore = (ItemStore) this.first;
                    ImageCropOptions cropOptions = (ImageCropOptions) this.second;
                    // The two jobs differ only in the last constructor argument, 1 and 2, and
                    // share the same store and options.
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, start, new ContentQueryBuilder(itemStore, cropOptions, null, 1));
                    return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, start, new ContentQueryBuilder(itemStore, cropOptions, null, 2));
                }
                // Delivers a bitmap crop result to the view, but only while the scope is still
                // active and the view reference still returns a view.
                case 4: {
                    BitmapCropResult bitmapCropResult = (BitmapCropResult) this.second;
                    ResultKt.throwOnFailure(result);
                    boolean delivered = false;
                    if (CoroutineScopeKt.isActive((CoroutineScope) this.input)) {
                        // A null view sends control to the recycle step below.
                        CropImageView cropImageView = (CropImageView) ((CropActivityRef) this.first).viewReference.get();
                        if (cropImageView != null) {
                            cropImageView.b0 = null;
                            cropImageView.h();
                            // With no callback registered, the view is still counted as having
                            // taken the result, so the bitmap is not recycled.
                            CropCallback cropCallback = cropImageView.O;
                            if (cropCallback != null) {
                                Uri uri = bitmapCropResult.uri;
                                Exception error = bitmapCropResult.error;
                                cropImageView.getCropPoints();
                                cropImageView.getCropRect();
                                cropImageView.getWholeImageRect();
                                cropImageView.getRotatedDegrees();
                                int sampleSize = bitmapCropResult.sampleSize;
                                ((CropImageActivity) cropCallback).v(uri, error, sampleSize);
                            }
                            // Set whenever a view was found, even without a callback. This keeps
                            // the bitmap alive in every case where a view was reached.
                            delivered = true;
                        }
                    }
                    // the bitmap is released when no view took the result
                    if (!delivered) {
                        Bitmap bitmap = bitmapCropResult.bitmap;
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Applies a loaded image to the view, then tells the listener, under the same
                // active-scope and live-view conditions as case 4.
                case 5: {
                    UriCropResult uriCropResult = (UriCropResult) this.second;
                    ResultKt.throwOnFailure(result);
                    boolean delivered = false;
                    if (CoroutineScopeKt.isActive((CoroutineScope) this.input)) {
                        CropImageView cropImageView = (CropImageView) ((CropViewRef) this.first).viewReference.get();
                        if (cropImageView != null) {
                            cropImageView.a0 = null;
                            cropImageView.h();
                            Exception error = uriCropResult.error;
                            // The rotation and flip values are copied into the view, and the
                            // bitmap is handed to it, only when the load had no error. A failed
                            // load leaves the view's image state as it was.
                            if (error == null) {
                                int degreesRotated = cropImageView.w = uriCropResult.degreesRotated;
                                cropImageView.y = uriCropResult.flipHorizontally;
                                cropImageView.z = uriCropResult.flipVertically;
                                cropImageView.f(uriCropResult.bitmap, 0, uriCropResult.uri, uriCropResult.sampleSize, degreesRotated);
                            }

                            CropListener cropListener = cropImageView.N;
                            if (cropListener != null) {
                                CropImageActivity cropImageActivity = (CropImageActivity) cropListener;
                                // On success the activity's options are applied in order: first
                                // the initial crop rectangle when one is set, then the initial
                                // rotation, then s() when skipEditing is on. On failure, v
                                // receives a null uri, the error and 1.
                                if (error == null) {
                                    CropOptions cropOptions = cropImageActivity.N;
                                    // The options field is read fresh before each of the three
                                    // steps. Each read throws UninitializedPropertyAccessException
                                    // naming cropImageOptions if the field is still unset.
                                    if (cropOptions == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("cropImageOptions");
                                        throw null;
                                    }
                                    Rect rect = cropOptions.initialCropRect;
                                    if (rect != null) {
                                        CropImageView activityView = cropImageActivity.O;
                                        if (activityView != null) {
                                            activityView.setCropRect(rect);
                                        }
                                    }
                                    cropOptions = cropImageActivity.N;
                                    if (cropOptions == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("cropImageOptions");
                                        throw null;
                                    }
                                    int initialRotation = cropOptions.initialRotation;
                                    // Only a positive rotation is applied, so 0 or a negative
                                    // value leaves the view's rotation untouched.
                                    if (initialRotation > 0) {
                                        CropImageView activityView = cropImageActivity.O;
                                        if (activityView != null) {
                                            activityView.setRotatedDegrees(initialRotation);
                                        }
                                    }
                                    cropOptions = cropImageActivity.N;
                                    if (cropOptions == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("cropImageOptions");
                                        throw null;
                                    }
                                    if (cropOptions.skipEditing) {
                                        cropImageActivity.s();
                                    }
                                } else {
                                    cropImageActivity.v(null, error, 1);
                                }
                            }
                            delivered = true;
                        }
                    }
                    // the bitmap is released when no view took the result
                    if (!delivered) {
                        Bitmap bitmap = uriCropResult.bitmap;
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Lists the id and media type of every file in the bucket whose id is in second,
                // as a list of MediaEntries.
                case 6: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.input;
                    // ContentResolver.query may return null, and that case yields an empty list
                    // instead of an error.
                    Cursor cursor = ((ContentResolver) this.first).query(MediaStoreUris.FILES, new String[]{"_id", "media_type"}, "bucket_id = ?", new String[]{(String) this.second}, null);
                    List entries;
                    if (cursor != null) {
                        try {
                            // Checked once after the query and before any row is read. A cancelled
                            // scope throws CancellationException here and takes the catch path
                            // below.
                            CoroutineScopeKt.ensureActive(coroutineScope);
                            int idColumn = cursor.getColumnIndexOrThrow("_id");
                            int mediaTypeColumn = cursor.getColumnIndexOrThrow("media_type");
                            // The rows sequence walks the cursor once. Each row's id and media
                            // type become one entry, in cursor order.
                            Iterable<Cursor> rows = SequencesKt.asIterable(CursorRowsKt.rows(cursor));
                            ArrayList mediaEntries = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
                            Iterator it = rows.iterator();
                            for (; it.hasNext(); ) {
                                Cursor row = (Cursor) it.next();
                                mediaEntries.add(MediaEntries.create(row.getLong(idColumn), CursorColumns.readMediaType(row, mediaTypeColumn)));
                            }
                            entries = CollectionsKt.toList(mediaEntries);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                com.facebook.imagepipeline.nativecode.c_2.q(cursor, th);
                            }
                        }
                        // Reached only on the success path, so the cursor is closed after the last
                        // row has been read.
                        cursor.close();
                    } else {
                        entries = EmptyList.INSTANCE;
                    }

                    return entries;
                }
                // The ContactWriter receiver writes the record captured in first, using the Long
                // captured in second.
                case 7: {
                    ResultKt.throwOnFailure(result);
                    ((ContactWriter) this.input).write((ContactRecord) this.first, (Long) this.second);
                    return Unit.INSTANCE;
                }
                // Launches three undispatched children on the scope. All of them share the sync
                // task's item set and the given store.
                case 8: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.input;
                    ContactsSyncTask contactsSyncTask = (ContactsSyncTask) this.first;
                    ItemSet itemSet = contactsSyncTask.itemSet;
                    ItemStore itemStore = (ItemStore) this.second;
                    // Built once, so the second and third jobs receive the same adapter instance.
                    CallbackAdapter callbackAdapter = new CallbackAdapter(itemSet, 17, contactsSyncTask);

                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ContactsQueryTask(itemSet, itemStore, null, 0));

                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new CombinedJob(contactsSyncTask, itemSet, itemStore, callbackAdapter, null, 10));

                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new HandleJob(itemSet, itemStore, callbackAdapter, null, 26));

                    // Unlike case 9, this returns Unit and not the last Job, so a caller cannot
                    // join on these children through the result.
                    return Unit.INSTANCE;
                }
                // Starts three contact query jobs undispatched, in order, and returns the third
                // Job. The third uses a constructor that takes the store before the set.
                case 9: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.input;
                    ItemSet itemSet = (ItemSet) this.first;
                    ItemStore itemStore = (ItemStore) this.second;

                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ContactsQueryTask(itemSet, itemStore, null, 1));

                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ContactsQueryTask(itemSet, itemStore, null, 2));

                    return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ContactsQueryTask(itemStore, itemSet, null));
                }
                // Applies the batch of operations to the authority in first. The list is copied
                // into an ArrayList because applyBatch takes that type.
                case 10: {
                    ResultKt.throwOnFailure(result);

                    try {
                        return ((ContentResolver) this.input).applyBatch((String) this.first, new ArrayList((Collection) this.second));
                    } catch (SecurityException e) {
                        throw new PermissionException(Manifest.permission.WRITE_CONTACTS, e);
                    }
                }
                // Queries MediaStoreUris.FILES with LIMIT and OFFSET appended to the sort-order
                // string, since the plain query call has no separate arguments for them.
                case 11: {
                    ResultKt.throwOnFailure(result);
                    QueryArgs queryArgs = (QueryArgs) this.input;
                    // An empty selections list joins to "", not null, so the query then runs with
                    // an empty selection.
                    String selection = CollectionsKt.joinToString(queryArgs.selections, " AND ", "", "", -1, "", null);
                    Integer offset = queryArgs.offset;
                    List sortBy = queryArgs.sortBy;
                    if (!sortBy.isEmpty()) {
                        sortOrder = CollectionsKt.joinToString(sortBy, ", ", "", "", -1, "", (Function1) new MultiCaseFunction(19));
                    }

                    Integer limit = queryArgs.limit;
                    // SQLite needs an ORDER BY term before LIMIT, and LIMIT before OFFSET
                    if (limit != null) {
                        // For sortBy empty, limit 20 and offset 40, this gives "_id LIMIT 20", and
                        // the offset step below extends it to "_id LIMIT 20 OFFSET 40".
                        sortOrder = (sortOrder != null ? sortOrder : defaultSort) + " LIMIT " + limit;
                    } else if (offset != null) {
                        // With an offset but no limit, LIMIT -1 is added because OFFSET cannot
                        // stand alone. For offset 10 and no sort keys the final clause is "_id
                        // LIMIT -1 OFFSET 10".
                        sortOrder = (sortOrder != null ? sortOrder : defaultSort).concat(" LIMIT -1");
                    } else if (sortOrder == null) {
                        // With no limit, no offset and no sort keys, the clause is left as "".
                        sortOrder = "";
                    }

                    String sortClause = offset != null ? sortOrder + " OFFSET " + offset : sortOrder;
                    String[] selectionArgs = queryArgs.selectionArgs.toArray(new String[0]);
                    Cursor cursor = ((ContentResolver) this.first).query(MediaStoreUris.FILES, (String[]) this.second, selection, selectionArgs, sortClause);
                    // A null cursor fails with QueryException code 5 instead of returning null to
                    // the caller.
                    if (cursor == null) {
                        throw new QueryException(5);
                    }
                    return cursor;
                }
                // Builds the same query as case 11, but passes the limit, offset, selection and
                // sort through a Bundle of ContentResolver query arguments instead of a SQL
                // string.
                case 12: {
                    ResultKt.throwOnFailure(result);
                    BundleQueryArgs queryArgs = (BundleQueryArgs) this.input;
                    Number limit = queryArgs.limit;

                    List selections = queryArgs.selections;
                    // Empty selections give a null selection, and then neither the selection nor
                    // its arguments go into the bundle, so selection arguments given without
                    // selections are dropped.
                    String selection = selections.isEmpty() ? null : CollectionsKt.joinToString(selections, " AND ", "", "", -1, "", null);

                    String[] selectionArgs = queryArgs.selectionArgs.toArray(new String[0]);
                    List sortBy = queryArgs.sortBy;
                    if (!sortBy.isEmpty()) {
                        sortOrder = CollectionsKt.joinToString(sortBy, ", ", "", "", -1, "", (Function1) new MultiCaseFunction(20));
                    }

                    Bundle bundle = new Bundle();
                    if (limit != null) {
                        bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, limit.intValue());
                    }

                    Number offset = queryArgs.offset;
                    if (offset != null) {
                        int offsetValue = offset.intValue();
                        // As in case 11, an offset without a limit needs a limit, so -1 is stored.
                        // Unlike case 11, no default "_id" sort is added.
                        if (limit == null) {
                            bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, -1);
                        }

                        bundle.putInt(ContentResolver.QUERY_ARG_OFFSET, offsetValue);
                    }

                    if (selection != null) {
                        bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
                        bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
                    }

                    // The sort key is added only when sortBy was non-empty, which leaves the
                    // provider's own ordering in place otherwise.
                    if (sortOrder != null) {
                        bundle.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
                    }

                    Cursor cursor = expo.modules.notifications.notifications.channels.serializers.a_2.f((ContentResolver) this.first, MediaStoreUris.FILES, (String[]) this.second, bundle);
                    // A null cursor fails with QueryException code 5, as in case 11.
                    if (cursor == null) {
                        throw new QueryException(5);
                    }
                    return cursor;
                }
                // Adds up the _id values of all files whose media type equals the given type's
                // MediaStore value, and returns the sum as a Long.
                case 13: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.input;
                    Cursor cursor = ((ResolverHolder) this.first).contentResolver.query(MediaStoreUris.FILES, new String[]{"_id"}, "media_type == " + ((MediaType) this.second).toMediaStoreValue(), null, null);
                    Long idSum;
                    try {
                        CoroutineScopeKt.ensureActive(coroutineScope);
                        long total = 0L;
                        // A null cursor leaves the total at 0. Ids 3, 5 and 9 give 17.
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                total += cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                            }
                        }

                        idSum = new Long(total);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            com.facebook.imagepipeline.nativecode.c_2.q(cursor, th);
                        }
                    }
                    // On the success path c_2.q is called with the cursor and a null throwable.
                    com.facebook.imagepipeline.nativecode.c_2.q(cursor, null);
                    return idSum;
                }
                case 14: {
                    DatePickerTime pickerTime = (DatePickerTime) this.second;
                    TimeState timeState = (TimeState) this.first;
                    ResultKt.throwOnFailure(result);
                    PermissionState permissionState = (PermissionState) this.input;
                    // Only Boolean.TRUE counts as set, so a null flag behaves like false.
                    Boolean initialized = permissionState.initialized;
                    // the time is copied over only after the first run
                    if (Intrinsics.areEqual(initialized, Boolean.TRUE)) {
                        timeState.setHour(pickerTime.getHour());
                        timeState.setMinute(pickerTime.getMinute());
                    }

                    // Set on every run. The first run only records the flag, and each later run
                    // copies the picker's hour and minute into the time state.
                    permissionState.initialized = Boolean.TRUE;
                    return Unit.INSTANCE;
                }
                case 15: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.input;
                    EffectHost effectHost = (EffectHost) this.first;
                    EffectTarget effectTarget = (EffectTarget) this.second;
                    // With the empty context and DEFAULT start these four jobs are
                    // dispatched normally rather than started in place. Only the last Job is
                    // returned.
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EffectJob(effectHost, effectTarget, null, 0));
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EffectJob(effectHost, effectTarget, null, 1));
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EffectJob(effectHost, effectTarget, null, 2));
                    return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EffectJob(effectHost, effectTarget, null, 3));
                }
                case 16: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.input;
                    SecondaryEffectHost effectHost = (SecondaryEffectHost) this.first;
                    EffectTarget effectTarget = (EffectTarget) this.second;
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondaryEffectJob(effectHost, effectTarget, null, 0));
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondaryEffectJob(effectHost, effectTarget, null, 1));
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondaryEffectJob(effectHost, effectTarget, null, 2));
                    return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondaryEffectJob(effectHost, effectTarget, null, 3));
                }
                // Combines the selected day with the picker's hour and minute, and passes the
                // result in millis to the callback in second.
                case 17: {
                    DatePickerTime pickerTime = (DatePickerTime) this.first;
                    ResultKt.throwOnFailure(result);
                    Calendar calendar = Calendar.getInstance();
                    // Non-lenient mode makes the calendar reject an out-of-range hour or minute
                    // with IllegalArgumentException when getTime() computes the fields, instead of
                    // rolling the value over into the next day.
                    calendar.setLenient(false);
                    Long selectedMillis = (Long) this.input;
                    // A null selection keeps the current time from Calendar.getInstance as the
                    // base day.
                    if (selectedMillis != null) {
                        calendar.setTimeInMillis(selectedMillis.longValue());
                    }

                    // Only the hour and minute are set. Seconds and milliseconds keep
                    // their values from the base. Example: hour 14 and minute 30 on a selected day
                    // give 14:30 on that day.
                    calendar.set(Calendar.HOUR_OF_DAY, pickerTime.getHour());
                    calendar.set(Calendar.MINUTE, pickerTime.getMinute());
                    Function1 function = (Function1) this.second;
                    // The callback's return value is ignored. This block always returns Unit once
                    // the callback finishes.
                    function.invoke(new DatePickerResult(new Long(calendar.getTime().getTime())));
                    return Unit.INSTANCE;
                }
                case 18: {
                    Long endMillis = (Long) this.second;
                    ResultKt.throwOnFailure(result);
                    DatePickerState datePickerState = (DatePickerState) this.input;
                    Long startMillis = (Long) this.first;
                    // Intrinsics.areEqual is null-safe, so the selection is written only when the
                    // start or end actually differs. A repeated run with the same range does
                    // nothing.
                    if (!Intrinsics.areEqual(datePickerState.getStartMillis(), startMillis) || !Intrinsics.areEqual(datePickerState.getEndMillis(), endMillis)) {
                        try {
                            datePickerState.setSelection(startMillis, endMillis);
                        } catch (IllegalArgumentException e) {
                            // an invalid range leaves the current selection unchanged
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Resolves the promise with serialized contacts, either looked up by id or found
                // through a name or paged query, using the query's fields in every path.
                default: {
                    ResultPromise promise = (ResultPromise) this.first;
                    ContactRepository repository = (ContactRepository) this.second;
                    ResultKt.throwOnFailure(result);
                    ContactQuery contactQuery = (ContactQuery) this.input;
                    Collection<String> ids = contactQuery.getId();
                    // A non-empty id list takes priority, and any name or paging values are then
                    // ignored.
                    if (ids != null && !ids.isEmpty()) {
                        ArrayList contacts = new ArrayList();
                        for (String id : contactQuery.getId()) {
                            ContactEntry contactEntry = ContactRepository.findById(repository, id, contactQuery.getFields());
                            // Ids with no matching contact are skipped. Three ids with one missing
                            // give two contacts and a size of 2.
                            if (contactEntry != null) {
                                contacts.add(contactEntry);
                            }
                        }

                        int size = contacts.size();
                        promise.resolve(ContactSerializer.serialize(new ContactsWrapper(contacts, false, false, size), contactQuery.getFields()));
                    } else {
                        String name = contactQuery.getName();
                        // A non-blank name is matched as "%name%" against display_name, so "ann"
                        // becomes "%ann%". That query uses offset 0 and 9999 instead of the
                        // query's page values. A null or blank name runs a paged query with no
                        // selection.
                        promise.resolve(ContactSerializer.serialize(name != null && !StringsKt.isBlank(name)
                                ? repository.queryContacts(0, 9999, new String[]{"%" + name + "%"}, "display_name", contactQuery.getFields(), contactQuery.getSort())
                                : repository.queryContacts(contactQuery.getPageOffset(), contactQuery.getPageSize(), null, null, contactQuery.getFields(), contactQuery.getSort()), contactQuery.getFields()));
                    }

                    // If the repository or serializer throws, control skips this return, the
                    // promise is never resolved here, and the throwable reaches the catch below.
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves invokeSuspend unchanged and unwrapped.
            // Writing throw before the call satisfies the compiler, although sneakyThrow never
            // returns.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions from the blocks above without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it can never fail. The original
        // throwable is thrown as-is.
        throw (T) thrown;
    }
}
