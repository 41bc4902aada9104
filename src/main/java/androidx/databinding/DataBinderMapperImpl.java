package androidx.databinding;

/**
 * Written by hand in the shape the data-binding compiler generates: DataBindingUtil
 * creates this class and asks it for the binding of each layout. It joins the app's mapper
 * (com.lorrafen.sudoku.classic.DataBinderMapperImpl, which in turn adds
 * com.lorrafen.sudoku.DataBinderMapperImpl) and the mapper for the layouts that those two do not list.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.lorrafen.sudoku.databinding.ExtraLayoutsDataBinderMapper());
        // Loaded by name ("<package>.DataBinderMapperImpl") the first time a layout is not found above.
        addMapper("com.lorrafen.sudoku.classic");
    }
}
