// Stand-in for AndroidX ContentInfoCompat.Compat (private there): a view of a ContentInfo.
package compat;

public interface ContentInfoWrapper {
    android.view.ContentInfo getContentInfo();
    android.content.ClipData getClip2();
    int getSource2();
    int getFlags2();
}
