package app.di

import android.app.SearchManager
import android.app.SearchableInfo
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSearchManager
import org.xmlpull.v1.XmlPullParser

/**
 * The host's search service (robolectric.properties): Robolectric's SearchManager answers no activity's searchable
 * info. This one answers as a device's does: the searchable an activity's manifest names (its android.app.searchable
 * meta-data), read by the framework's SearchableInfo, so a SearchView handed it shows its hint.
 */
@Implements(SearchManager::class)
class ManifestSearchManager : ShadowSearchManager() {

    @Implementation
    override fun getSearchableInfo(component: ComponentName): SearchableInfo? {
        val context = RuntimeEnvironment.getApplication()
        val xml = context.packageManager.getActivityInfo(component, PackageManager.GET_META_DATA).metaData
            ?.getInt("android.app.searchable")?.takeIf { it != 0 }?.let { context.resources.getXml(it) } ?: return null
        while (xml.next() != XmlPullParser.START_TAG) continue
        return SearchableInfo::class.java.getDeclaredConstructor(Context::class.java, AttributeSet::class.java, ComponentName::class.java)
            .apply { isAccessible = true }.newInstance(context, xml, component)
    }
}
