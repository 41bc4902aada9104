package app.core.sudoku.databinding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout fragment_tutorial.xml (no binding compiler runs in this build).
// Implementation class that DataBinderMapperImpl creates for the tag "layout/fragment_tutorial_0".

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TutorialFragmentBinding extends com.studio.game.databinding.FragmentTutorialBinding {

    // set while the views wait for a rebind
    private boolean dirty = true;

    public TutorialFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // one observed field: the presenter's canGoNext
        super(bindingComponent, root, 1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.lorrafen.sudoku.BR.presenter == variableId) {
            setPresenter((h.e.s.c0.tutorial.PagerState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable h.e.s.c0.tutorial.PagerState presenter) {
        dirty = true;
        super.setPresenter(presenter);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // canGoNext changed: bind again
        dirty |= localFieldId == 0;
        return localFieldId == 0;
    }

    @Override
    protected void executeBindings() {
        // On the last page (canGoNext) Start takes the place of Next.
        h.e.s.c0.tutorial.PagerState presenter = mPresenter;
        androidx.databinding.ObservableBoolean canGoNext = presenter != null ? presenter.canGoNext : null;
        updateRegistration(0, canGoNext);
        dirty = false;
        boolean lastPage = canGoNext != null && canGoNext.get();
        nextButton.setVisibility(lastPage ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(lastPage ? View.VISIBLE : View.GONE);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

}
