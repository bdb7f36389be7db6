// Stand-in for an obfuscated Expo file-system class made from a Uri.
package Db

import android.net.Uri

class d_2(val uri: Uri)
