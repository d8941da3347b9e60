package androidx.databinding;

/**
 * The root mapper {@link DataBindingUtil} loads by this name, as the data binding compiler generates it for the app:
 * a {@link MergedDataBinderMapper} holding the app module's mapper, which brings in every library module's mapper
 * through its {@code collectDependencies()}.
 * The mappers are added by name (the merged mapper loads each one it finds, as it does a feature module's, and skips
 * one that isn't built), so each module's bindings resolve as soon as its mapper is in the build, ahead of the app's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.branelor.app.DataBinderMapperImpl");
        addMapper("com.branelor.core.ui.DataBinderMapperImpl");
        addMapper("com.branelor.app.filters.DataBinderMapperImpl");
        addMapper("com.branelor.attachments.DataBinderMapperImpl");
        addMapper("com.branelor.calendar.ui.DataBinderMapperImpl");
        addMapper("com.branelor.chat.ui.DataBinderMapperImpl");
        addMapper("com.branelor.classsectionmenu.DataBinderMapperImpl");
        addMapper("com.branelor.classwork.ui.DataBinderMapperImpl");
        addMapper("com.branelor.forms.ui.DataBinderMapperImpl");
        addMapper("com.branelor.gallery.DataBinderMapperImpl");
        addMapper("com.branelor.imageeditor.DataBinderMapperImpl");
        addMapper("com.branelor.materials.documents.ui.DataBinderMapperImpl");
        addMapper("com.branelor.media.athletics.ui.DataBinderMapperImpl");
        addMapper("com.branelor.media.combined.feed.ui.DataBinderMapperImpl");
        addMapper("com.branelor.media.dining.ui.DataBinderMapperImpl");
        addMapper("com.branelor.media.events.ui.DataBinderMapperImpl");
        addMapper("com.branelor.media.forms.ui.DataBinderMapperImpl");
        addMapper("com.branelor.media.sytalix.details.DataBinderMapperImpl");
        addMapper("com.branelor.media.sytalix.ui.DataBinderMapperImpl");
        addMapper("com.branelor.media.livefeed.ui.DataBinderMapperImpl");
        addMapper("com.branelor.media.news.ui.DataBinderMapperImpl");
        addMapper("com.branelor.media.notifications.ui.DataBinderMapperImpl");
        addMapper("com.branelor.media.pages.ui.DataBinderMapperImpl");
        addMapper("com.branelor.media.settings.ui.DataBinderMapperImpl");
        addMapper("com.branelor.media.staff.ui.DataBinderMapperImpl");
        addMapper("com.branelor.pbis.DataBinderMapperImpl");
        addMapper("com.branelor.rooms.assessments.submitview.DataBinderMapperImpl");
        addMapper("com.branelor.rooms.assessments.zalvalia.DataBinderMapperImpl");
        addMapper("com.branelor.rooms.classes.provider.DataBinderMapperImpl");
        addMapper("com.branelor.rooms.classinfo.ui.DataBinderMapperImpl");
        addMapper("com.branelor.rooms.info.provider.DataBinderMapperImpl");
        addMapper("com.branelor.rooms.streams.ui.DataBinderMapperImpl");
        addMapper("com.branelor.school.manager.DataBinderMapperImpl");
        addMapper("com.branelor.schools.provider.DataBinderMapperImpl");
        addMapper("com.branelor.selectionbottomdialog.DataBinderMapperImpl");
        addMapper("com.branelor.submit.assignment.DataBinderMapperImpl");
        addMapper("com.branelor.submit.assignment.provider.DataBinderMapperImpl");
    }
}
