package app.survey

import androidx.lifecycle.ViewModel

/**
 * The live workout's survey route's view model, which navigation3.RouteViewModelFactory takes from Koin. No file
 * reads a member of it (the route's content ends in a ClassCastException after taking it).
 */
class SurveyViewModel : ViewModel()
