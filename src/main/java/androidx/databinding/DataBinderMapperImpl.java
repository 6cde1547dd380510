package androidx.databinding;

/**
 * The entry mapper that DataBindingUtil creates, which the data binding compiler generates next to
 * the binding classes. It hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelrovik.keepfit.DataBinderMapperImpl());
    }
}
