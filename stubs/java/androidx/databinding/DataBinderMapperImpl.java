// Stand-in for the AndroidX data-binding runtime: not served by any registry; only the members this app calls.
package androidx.databinding;

/**
 * The application-wide mapper: the app's own mapper, which brings in the libraries' mappers
 * through its collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new com.dorvenix.gxzg.DataBinderMapperImpl());
    }
}
