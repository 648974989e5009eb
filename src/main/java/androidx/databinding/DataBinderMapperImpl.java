package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name (the build tools normally generate it): it
 * joins the app's mapper, com.ralledor.comiforge.DataBinderMapperImpl, and through it the
 * mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralledor.comiforge.DataBinderMapperImpl());
    }
}
