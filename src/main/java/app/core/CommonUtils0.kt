package app.core

// Merged library helper held by CommonUtils2.commonUtils0: no members are used.
class CommonUtils0
