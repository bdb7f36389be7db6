// Stand-in for Glide's entry point (Glide.with): a request builder for a context.
package com.bumptech.glide

import android.content.Context

object b_2 {
    @JvmStatic fun c(context: Context) = m_2(context)
}
