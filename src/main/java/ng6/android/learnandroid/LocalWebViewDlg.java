/*
 * Reuses LocalWebViewActivity unchanged, under its own separate activity class name.
 */
package ng6.android.learnandroid;

public class LocalWebViewDlg extends LocalWebViewActivity{
    

}
