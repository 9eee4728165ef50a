package androidx.databinding;

/** The app-level merged mapper that DataBindingUtil instantiates (generated into every data binding app). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.melvovan.drararix.DataBinderMapperImpl());
    }
}
