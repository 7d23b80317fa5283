// Stand-in for the data binding mapper of the androidx data binding base adapters library, which binds no layouts here:
// a merged mapper with none added, so it answers null and 0.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
