package unnamed;

/**
 * Marks an adapter as having the list library's load-more module, so the adapter's
 * getLoadMoreModule() works.
 */
public interface AdapterModule extends com.chad.library.adapter.base.module.LoadMoreModule {
}
