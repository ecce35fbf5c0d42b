/*
 * Holds one LiveData per request (the course resources, the documents and the video's files), each
 * carrying a NetworkResults; @JvmField exposes them to Java as plain fields with no getters.
 */
package com.telrario.mutazacademy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telrario.mutazacademy.model.CourseDocumentModel
import com.telrario.mutazacademy.model.CourseResourceModel
import com.telrario.mutazacademy.model.NetworkResults
import com.telrario.mutazacademy.model.VimeoVideoModel

class CourseViewModel : ViewModel() {
    @JvmField val resourcesResult = MutableLiveData<NetworkResults<CourseResourceModel>>()
    @JvmField val fileResult = MutableLiveData<NetworkResults<CourseDocumentModel>>()
    @JvmField val videoResult = MutableLiveData<NetworkResults<VimeoVideoModel>>()
}
