/*
 * Makes data binding resolve the app package's bindings by adding that package's mapper to the
 * merged lookup when this class is constructed.
 */
package androidx.databinding;

// generated-style: the class DataBindingUtil loads by name; merges the app's mapper (added by package name:
// the runtime loads "<package>.DataBinderMapperImpl", so this class compiles on its own)
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.renvoria.live");
    }
}
