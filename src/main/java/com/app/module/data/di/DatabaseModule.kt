/*
 * A Hilt module that builds the DAO from the application context wherever a DAO is injected.
 */
package com.app.module.data.di

import android.content.Context
import com.app.module.data.local.DAO
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object DatabaseModule {

    @Provides
    fun provideDAO(@ApplicationContext context: Context): DAO {
        return DAO(context)
    }
}
