package app.velvorio;

import com.branelor.classsectionmenu.VelvoRioViewModel;

import app.rooms.classes.ClassesViewModel;
import kotlin.jvm.functions.Function2;

public final class SelectClassSectionCoroutine extends lambdas.SuspendLambda implements Function2 {
    
        public final VelvoRioViewModel model;
        
        public final messages.MessageType classSection;
        
        public SelectClassSectionCoroutine(VelvoRioViewModel model, messages.MessageType classSection, continuations.Continuation completion) {
            super(2, completion);
            this.model = model;
            this.classSection = classSection;
        }
        
        @Override
        public final continuations.Continuation create(Object value, continuations.Continuation completion) {
            return new SelectClassSectionCoroutine(model, classSection, completion);
        }
        
        @Override
        public final Object invoke(Object scope, Object completion) {
            SelectClassSectionCoroutine coroutine = (SelectClassSectionCoroutine) create((support.RefreshScope) scope, (continuations.Continuation) completion);
            core.Unit unit = core.Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }
        
        @Override
        public final Object invokeSuspend(Object result) {
            intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            results.CoroutineUtils.throwOnFailure(result);
            VelvoRioViewModel model = this.model;
            ClassesViewModel classesRepository = model.classesRepository;
            messages.MessageType selectedTab = classesRepository.selectedTab;
            messages.MessageType classSection = this.classSection;
            if (selectedTab == classSection) {
                if (selectedTab != null) {
                    classesRepository.selectTab(selectedTab);
                }
                builders.CoroutineLauncher.launch(com.bumptech.glide.c_2.x(model), null, 0, new ClassesContinuation(model, null), 3);
            } else {
                classesRepository.selectTab(classSection);
            }
            return core.Unit.INSTANCE;
        }
    }
