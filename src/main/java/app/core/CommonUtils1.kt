package app.core

// Merged library helper held by CommonUtils2.commonUtils1: no members are used.
class CommonUtils1
