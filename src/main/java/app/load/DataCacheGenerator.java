/*
 * Looks up a load in the on-disk resource cache by trying each pair of source key and registered
 * resource class. Once a cached file is found, it hands the file to file model loaders until one
 * yields a fetcher whose data class has a decode path. startNext keeps its place across calls in
 * the index fields, so a later call resumes with the next loader or the next key/class pair
 * instead of restarting. The generator is the fetcher's data callback and passes success or
 * failure to the FetcherCallback, tagged as RESOURCE_DISK_CACHE together with the matching cache
 * key.
 */
package app.load;

import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.util.List;

import app.loading.DataSource;
import app.loading.Key;
import app.loading.Transformation;
import app.model.ModelLoader;
import app.model.ModelLoader.LoadData;

public final class DataCacheGenerator implements
        DataFetcherGenerator, DataFetcher.DataCallback<Object> {

    public final DecodeHelper<?> helper;
    public final DataFetcherGenerator.FetcherCallback callback;

    public int sourceIdIndex;
    /**
     * Starting at -1 means the first pass of the search loop raises it to 0, which pairs the first
     * source key (sourceIdIndex 0) with the first resource class.
     */
    public int resourceClassIndex = -1;
    public Key sourceKey;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    public File cacheFile;
    public ResourceCacheKey cacheKey;
    /**
     * cancel reads this field once into a local, so a concurrent startNext reassigning it cannot
     * change the reference between the null check and the cancel call.
     */
    public volatile LoadData<?> loadData;

    public DataCacheGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    /**
     * 重写startNext()方法。
     *     1.在constructor的时候传入DecodeHelper和FetcherCallback。
     *     2.在startNext()中使用DecodeHelper的getCacheKeys()获取到数据缓存key和
     *     getRegisteredResourceClasses()注册的资源类型。
     *     3.逐个组合key和资源类型构造ResourceCacheKey，从磁盘缓存中查找缓存文件。
     */
    @Override
    public final boolean startNext() {
        List<Key> sourceIds = helper.getCacheKeys();
        if (sourceIds.isEmpty()) {
            // With no cache keys there is nothing to look up, so false tells the caller this
            // generator has no work.
            return false;
        }
        List<Class<?>> resourceClasses = helper.getRegisteredResourceClasses();
        if (resourceClasses.isEmpty()) {
            // With no registered resource classes, only a File transcode target is accepted; any
            // other target has no way to be decoded, so it fails with an exception instead of
            // quietly returning false.
            if (!File.class.equals(helper.transcodeClass)) {
                throw new IllegalStateException("Failed to find any load path from "
                        + String.valueOf(helper.model.getClass()) + "" + helper.transcodeClass);
            }
            return false;
        }
        // Pairs advance with the resource class varying fastest, then the source key. With 2 keys
        // and 3 classes the order is (0,0),(0,1),(0,2),(1,0),(1,1),(1,2), and sourceIdIndex
        // reaching 2 ends the search. The loop exits only when a cache hit supplies a loader list
        // with an untried entry.
        while (modelLoaders == null || modelLoaderIndex >= modelLoaders.size()) {
            resourceClassIndex++;
            if (resourceClassIndex >= resourceClasses.size()) {
                sourceIdIndex++;
                if (sourceIdIndex >= sourceIds.size()) {
                    return false;
                }

                resourceClassIndex = 0;
            }

            Key sourceId = sourceIds.get(sourceIdIndex);
            Class<?> resourceClass = resourceClasses.get(resourceClassIndex);
            Transformation<?> transformation =
                    helper.getTransformation(resourceClass);
            cacheKey =
                    new ResourceCacheKey(
                            helper.glideContext.arrayPool,
                            sourceId,
                            helper.signature,
                            helper.width,
                            helper.height,
                            transformation,
                            resourceClass,
                            helper.options);
            // On a miss cacheFile is null and modelLoaders is left as it was, so if it is still
            // null or used up the loop moves on to the next pair.
            cacheFile = ((Engine.LazyDiskCacheProvider) helper.diskCacheProvider).getDiskCache().get(cacheKey);
            if (cacheFile != null) {
                this.sourceKey = sourceId;
                modelLoaders = helper.glideContext.getRegistry().getModelLoaders(cacheFile);
                modelLoaderIndex = 0;
            }
        }

        loadData = null;
        boolean started = false;
        // The post-increment on modelLoaderIndex lets a later startNext resume after the loader
        // just tried. Only the first loader whose fetcher data class has a load path is started,
        // and it reports back through onDataReady or onLoadFailed.
        while (!started && modelLoaderIndex < modelLoaders.size()) {
            ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
            loadData =
                    modelLoader.buildLoadData(
                            cacheFile, helper.width, helper.height, helper.options);
            if (loadData != null && helper.getLoadPath(loadData.fetcher.getDataClass()) != null) {
                started = true;
                loadData.fetcher.loadData(helper.priority, this);
            }
        }
        return started;
    }

    @Override
    public final void onDataReady(Object data) {
        // sourceKey is the key whose cache entry was found, and cacheKey is the full resource
        // cache key built for that hit.
        callback.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, cacheKey);
    }

    /*
    如果DataCacheGenerator拿不到数据的话，数据加载失败
     */
    @Override
    public final void onLoadFailed(Exception e) {
        callback.onDataFetcherFailed(cacheKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }

    @Override
    public final void cancel() {
        LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

}
