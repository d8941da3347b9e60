package app.functions;

public interface MarkerTen extends app.lambda.Function {
}
