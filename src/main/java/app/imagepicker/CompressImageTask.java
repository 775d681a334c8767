/*
 * Coroutine body that compresses one image file. create copies the captured context, file and
 * quality into a new instance bound to the given continuation. invoke calls create and then runs
 * invokeSuspend on the result. invokeSuspend hands the captured values to
 * ImageCompressor.compressFile, so the result is either the compressed file or, when compression
 * is skipped or fails, the original file.
 */
package app.imagepicker;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.belnevel.common.utils.ImageCompressHelper$compressImage$3", f = "ImageCompressHelper.kt", l = {}, m = "invokeSuspend")
public final class CompressImageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final File $file;
    // Passed through to Luban's ignoreBy as the size below which the image is left uncompressed.
    public final int $quality;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CompressImageTask(this.$context, this.$file, this.$quality, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CompressImageTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public CompressImageTask(Context context, File file, int i, Continuation<? super CompressImageTask> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$file = file;
        this.$quality = i;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the error if the resumed value carries a failure, before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        return ImageCompressor.compressFile(this.$context, this.$file, this.$quality);
    }
}
