// Stand-in for the data binding mapper of the com.tzh.ad library, which binds no layouts here:
// a merged mapper with none added, so it answers null and 0.
package com.tzh.ad;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
