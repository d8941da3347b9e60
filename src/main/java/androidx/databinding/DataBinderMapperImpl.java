package androidx.databinding;

/**
 * The root mapper {@link DataBindingUtil} loads by this name, as the data binding compiler generates it for the app:
 * a {@link MergedDataBinderMapper} holding the app module's mapper, which brings in every library module's mapper
 * through its {@code collectDependencies()}.
 * The mappers are added by their module package (the merged mapper loads the DataBinderMapperImpl of each package it
 * finds, as it does a feature module's, and skips one that isn't built), so each module's bindings resolve as soon as
 * its mapper is in the build, ahead of the app's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.branelor.app");
        addMapper("com.branelor.core.ui");
        addMapper("com.branelor.app.filters");
        addMapper("com.branelor.attachments");
        addMapper("com.branelor.calendar.ui");
        addMapper("com.branelor.chat.ui");
        addMapper("com.branelor.classsectionmenu");
        addMapper("com.branelor.classwork.ui");
        addMapper("com.branelor.forms.ui");
        addMapper("com.branelor.gallery");
        addMapper("com.branelor.imageeditor");
        addMapper("com.branelor.materials.documents.ui");
        addMapper("com.branelor.media.athletics.ui");
        addMapper("com.branelor.media.combined.feed.ui");
        addMapper("com.branelor.media.dining.ui");
        addMapper("com.branelor.media.events.ui");
        addMapper("com.branelor.media.forms.ui");
        addMapper("com.branelor.media.sytalix.details");
        addMapper("com.branelor.media.sytalix.ui");
        addMapper("com.branelor.media.livefeed.ui");
        addMapper("com.branelor.media.news.ui");
        addMapper("com.branelor.media.notifications.ui");
        addMapper("com.branelor.media.pages.ui");
        addMapper("com.branelor.media.settings.ui");
        addMapper("com.branelor.media.staff.ui");
        addMapper("com.branelor.pbis");
        addMapper("com.branelor.rooms.assessments.submitview");
        addMapper("com.branelor.rooms.assessments.zalvalia");
        addMapper("com.branelor.rooms.classes.provider");
        addMapper("com.branelor.rooms.classinfo.ui");
        addMapper("com.branelor.rooms.info.provider");
        addMapper("com.branelor.rooms.streams.ui");
        addMapper("com.branelor.school.manager");
        addMapper("com.branelor.schools.provider");
        addMapper("com.branelor.selectionbottomdialog");
        addMapper("com.branelor.submit.assignment");
        addMapper("com.branelor.submit.assignment.provider");
        // the submit screen's and the submission history's layouts, while the module's own mapper is kept out
        addMapper(new com.branelor.submit.assignment.SubmitAssignmentDataBinderMapper());
        // the failed-message sheet's and the picked photo's layouts, while the chat module's own mapper is kept out
        addMapper(new com.branelor.chat.ui.ChatDataBinderMapper());
    }
}
