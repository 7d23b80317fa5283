/*
 * Top-level mapper that merges mappers from several modules; the constructor registers the app
 * module's own mapper so that its layouts resolve.
 */
package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil starts from: the app module's own mapper, and through its
 * collectDependencies() the library modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new cn.solreren.hidecall.DataBinderMapperImpl());
    }
}
