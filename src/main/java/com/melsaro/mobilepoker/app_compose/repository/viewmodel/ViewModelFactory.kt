/*
 * Builds any requested ViewModel by reflection through a constructor taking a Repository and an
 * AppController, passing the same two instances to every view model it creates.
 */
package com.melsaro.mobilepoker.app_compose.repository.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melsaro.lib.domain.Repository
import com.melsaro.mobilepoker.app_compose.app.AppController

/**
 * Generic ViewModel factory to use with the provided [Repository] and [AppController]
 */
class ViewModelFactory(
  private val repository: Repository,
  private val appController: AppController,
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Throws NoSuchMethodException when the class declares no constructor with exactly these
    // parameter types.
    return modelClass.getDeclaredConstructor(Repository::class.java, AppController::class.java)
      .newInstance(repository, appController)
  }
}
