/*
 * A suspend lambda that applies a chosen class section to the view model's ClassesViewModel.
 * Choosing the section already selected reselects it and launches ClassesContinuation in the view
 * model's scope; choosing another section just selects it. invoke creates a fresh instance with
 * the same model and section and runs it at once.
 */
package app.velvorio;

import com.branelor.classsectionmenu.VelvoRioViewModel;

import app.rooms.classes.ClassesViewModel;
import kotlin.jvm.functions.Function2;

public final class SelectClassSectionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    
        public final VelvoRioViewModel model;
        
        public final messages.MessageType classSection;
        
        public SelectClassSectionCoroutine(VelvoRioViewModel model, messages.MessageType classSection, kotlin.coroutines.Continuation completion) {
            super(2, completion);
            this.model = model;
            this.classSection = classSection;
        }
        
        @Override
        public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
            return new SelectClassSectionCoroutine(model, classSection, completion);
        }
        
        @Override
        public final Object invoke(Object scope, Object completion) {
            // The scope must be a RefreshScope, or the cast throws; the scope is not kept.
            SelectClassSectionCoroutine coroutine = (SelectClassSectionCoroutine) create((support.RefreshScope) scope, (kotlin.coroutines.Continuation) completion);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }
        
        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            VelvoRioViewModel model = this.model;
            ClassesViewModel classesRepository = model.classesRepository;
            messages.MessageType selectedTab = classesRepository.selectedTab;
            messages.MessageType classSection = this.classSection;
            // Compares by reference. Example: selected A and chosen A reselects A and launches;
            // selected A and chosen B selects B only. When both are null, selectTab is skipped but
            // the launch still happens.
            if (selectedTab == classSection) {
                if (selectedTab != null) {
                    classesRepository.selectTab(selectedTab);
                }
                builders.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), null, 0, new ClassesContinuation(model, null), 3);
            } else {
                classesRepository.selectTab(classSection);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
